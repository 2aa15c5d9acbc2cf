/*
 * Builds the MoPub interstitial request for a bid. activate logs the ad unit, then calls
 * MoPubAdFacade.create with the activity plus the coordinator, targeting and request factory read
 * from the shared AmazonDtbInterstitialListener.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;

import com.fentedex.foundation.advertising.mopub.MoPubAdFacade;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.headerbidding.AdRequestFactory;

class MopubInterstitialActivator implements AdRequestFactory {

	final AmazonDtbInterstitialListener listener;

	MopubInterstitialActivator(AmazonDtbInterstitialListener listener) {
		this.listener = listener;
	}

	@Override
	public InterstitialAd activate(Activity activity, String webViewUserAgent) {
		AmazonDtbInterstitialListener.log.log("Create mopub interstitial ad request with a bid: interstitial ad unit %s", listener.bidCoordinator.getActiveAdUnit());
		// The active ad unit is read from the coordinator on each activate call, once for the log
		// and again for the request, so it reflects the coordinator's state at that moment.
		return MoPubAdFacade.create(activity, listener.bidCoordinator, listener.bidCoordinator.getActiveAdUnit(), listener.userTargetingInformation, listener.mediatedAdHelperFactory);
	}

}
