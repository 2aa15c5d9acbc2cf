/*
 * Passes each AdMarvel interstitial callback to the wrapper's innerListener and skips it when that
 * field is null; on a received ad it first stores the ad network and ad on the wrapper, where
 * later calls can find them.
 */
package com.fentedex.foundation.advertising.admarvel;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;

/**
 * Forwards AdMarvel interstitial events to the inner listener of an {@link AdMarvelInterstitialAdWrapper}, remembering the
 * received ad.
 * 
 */
class InterstitialListenerForwarder implements AdMarvelInterstitialAds.AdMarvelInterstitialAdListener {
	/**
	 * Fields are read from the wrapper on every event, so an inner listener set after construction
	 * receives the next event.
	 */
	final AdMarvelInterstitialAdWrapper wrapper;

	InterstitialListenerForwarder(AdMarvelInterstitialAdWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void onRequestInterstitialAd(AdMarvelInterstitialAds ad) {
		if (wrapper.innerListener != null) {
			wrapper.innerListener.onRequestInterstitialAd(ad);
		}
	}

	@Override
	public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ad, AdMarvelAd admarvelAd) {
		// Remember what was received before notifying the inner listener.
		wrapper.receivedSdkAdNetwork = network;
		// Stored even when no inner listener is set, so the received ad is kept either way.
		wrapper.receivedAdMarvelAd = admarvelAd;
		if (wrapper.innerListener != null) {
			wrapper.innerListener.onReceiveInterstitialAd(network, ad, admarvelAd);
		}
	}

	@Override
	public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ad, int reasonCode, AdMarvelUtils.ErrorReason reason) {
		// A failure leaves any earlier receivedSdkAdNetwork and receivedAdMarvelAd values as they
		// were.
		if (wrapper.innerListener != null) {
			wrapper.innerListener.onFailedToReceiveInterstitialAd(network, ad, reasonCode, reason);
		}
	}

	@Override
	public void onInterstitialDisplayed(AdMarvelInterstitialAds ad) {
		if (wrapper.innerListener != null) {
			wrapper.innerListener.onInterstitialDisplayed(ad);
		}
	}

	@Override
	public void onCloseInterstitialAd(AdMarvelInterstitialAds ad) {
		if (wrapper.innerListener != null) {
			wrapper.innerListener.onCloseInterstitialAd(ad);
		}
	}

	@Override
	public void onAdmarvelActivityLaunched(AdMarvelActivity admarvelActivity, AdMarvelInterstitialAds ad) {
		if (wrapper.innerListener != null) {
			wrapper.innerListener.onAdmarvelActivityLaunched(admarvelActivity, ad);
		}
	}

	@Override
	public void onClickInterstitialAd(String url, AdMarvelInterstitialAds ad) {
		if (wrapper.innerListener != null) {
			wrapper.innerListener.onClickInterstitialAd(url, ad);
		}
	}
}
