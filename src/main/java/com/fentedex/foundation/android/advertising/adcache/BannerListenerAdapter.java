/*
 * Forwards provider events from a banner ad request to the CachedBannerAdRequest that wraps it.
 * Clicks, loads, failures and status updates each call one method on that request.
 */
package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.provider.DefaultExpandListener;

class BannerListenerAdapter extends DefaultExpandListener {
	
	final CachedBannerAdRequest request;
	
	BannerListenerAdapter(CachedBannerAdRequest request) {
		this.request = request;
	}
	
	@Override
	public void onAdClicked() {
		request.notifyAdClicked();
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
	public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> configType, String uuid, AdStatus status) {
		request.reportStatus(status);
	}
	
}
