/*
 * Adapts an Amazon interstitial to the ad cache's InterstitialAd interface. The factory builds
 * targeting options, a listener adapter and an AmazonInterstitialWrapper that share one listener.
 * start loads, handleShowAd shows through the wrapper so the shown event reaches the listener, and
 * destroy only detaches the wrapper's listener.
 */
package com.fentedex.foundation.advertising.amazon;

import android.content.Context;

import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;

public class AmazonInterstitialAdapter implements InterstitialAd {
	/**
	 * Keys read from the ad JSON by AmazonAdmobInterstitialAdapter.
	 */
	public static final String AD_FLOOR = "floor";
	public static final String AD_UNIT_ID_KEY = "id";
	private final AmazonInterstitialWrapper adWrapper;
	private final AmazonInterstitialListener adListenerAdapter;

	public AmazonInterstitialAdapter(AmazonInterstitialWrapper adWrapper, AmazonInterstitialListener adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {
		adWrapper.destroy();
	}

	@Override
	public void handleReceivedAd(AdRequestListener nextListener) {
		((InterstitialListener) nextListener).onReceivedAd();
	}

	@Override
	public void start() {
		adWrapper.loadAd();
	}

	@Override
	public void handleShowAd() {
		// The boolean result is dropped; the shown event fires only when the SDK reports the ad as
		// showing.
		adWrapper.show(adListenerAdapter);
	}

	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 adEventListener) {
		// Only AdLifecycleListener instances are accepted; other types throw ClassCastException.
		adListenerAdapter.addListener((AdLifecycleListener) adEventListener);
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	public static InterstitialAd create(Context context, String adUnitId, double bidFloorDollars, UserTargetingInformation userTargetingInformation) {
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		AmazonAdView.configureAdTargetingOptions(adTargetingOptions, adUnitId, bidFloorDollars, userTargetingInformation);

		AmazonInterstitialListener adListenerAdapter = new AmazonInterstitialListener();
		AmazonInterstitialWrapper adWrapper = AmazonInterstitialWrapper.create(context, adListenerAdapter, adTargetingOptions);

		return new AmazonInterstitialAdapter(adWrapper, adListenerAdapter);
	}
}
