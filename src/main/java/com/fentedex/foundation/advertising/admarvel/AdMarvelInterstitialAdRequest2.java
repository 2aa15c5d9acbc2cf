/*
 * Wraps an AdMarvelInterstitialAdWrapper as an InterstitialAd: create builds the wrapper and its
 * listener adapter, start requests an ad, handleReceivedAd only signals arrival, and handleShowAd
 * shows the ad the wrapper holds.
 */
package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;

public class AdMarvelInterstitialAdRequest2 implements InterstitialAd {
	private final AdMarvelInterstitialAdWrapper adWrapper;
	private final InterstitialAdListenerAdapter adListenerAdapter;

	public AdMarvelInterstitialAdRequest2(AdMarvelInterstitialAdWrapper adWrapper, InterstitialAdListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {
		adWrapper.cleanup();
	}

	/**
	 * The listener gets a bare notice and no ad object, since the ad stays inside the wrapper
	 * until handleShowAd; a listener that is not an InterstitialListener throws
	 * ClassCastException.
	 */
	@Override
	public void handleReceivedAd(AdRequestListener listener) {
		((InterstitialListener) listener).onReceivedAd();
	}

	@Override
	public void handleShowAd() {
		adWrapper.show();
	}

	@Override
	public void start() {
		adWrapper.requestNewAd();
	}

	/**
	 * Casts to AdLifecycleListener; any other listener type throws ClassCastException.
	 */
	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
		adListenerAdapter.addListener((AdLifecycleListener) listener);
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	/** Creates a {@link AdMarvelInterstitialAdWrapper} and wraps it in an {@link AdMarvelInterstitialAdRequest2}. */
	public static InterstitialAd create(Activity hostingActivity, String partnerId, String adUnitId, UserTargetingInformation userTargetingInformation) {
		AdMarvelInterstitialAdWrapper adWrapper = AdMarvelInterstitialAdWrapper.create(hostingActivity, partnerId, adUnitId, userTargetingInformation);
		// Building the adapter sets the wrapper's listener, so events raised after start are
		// forwarded to listeners added through addListener.
		InterstitialAdListenerAdapter adListenerAdapter = new InterstitialAdListenerAdapter(adWrapper);
		return new AdMarvelInterstitialAdRequest2(adWrapper, adListenerAdapter);
	}
}
