/*
 * Forwards each provider event of an interstitial ad request to its CachedInterstitialAdRequest,
 * which applies the shown and completion checks. Events not overridden here fall to the no-op
 * base.
 */
package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.provider.NoOpAdEventListener;

class InterstitialListenerAdapter extends NoOpAdEventListener {
	final CachedInterstitialAdRequest request;
	
	InterstitialListenerAdapter(CachedInterstitialAdRequest request) {
		this.request = request;
	}
	
	@Override
	public void onReceivedAd() {
		request.receiveAd();
	}

	@Override
	public void onAdFailure(String message) {
		request.fail(message);
	}
	
	@Override
	public void onAdShown() {
		request.notifyAdShown();
	}
	
	@Override
	public void onAdDismissed() {
		request.notifyAdDismissed();
	}

	/**
	 * Only the status is passed on, and the config type and uuid are dropped.
	 */
	@Override
	public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> configType, String uuid, AdStatus status) {
		request.reportStatus(status);
	}

}
