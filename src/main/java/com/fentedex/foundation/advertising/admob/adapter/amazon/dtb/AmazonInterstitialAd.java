/*
 * Wraps an Amazon DTB interstitial load as an InterstitialAd. create builds an AdLoaderWrapper
 * from the activity, Amazon id and MoPub ad unit. It also builds an AmazonDtbInterstitialListener
 * holding the bid coordinator, targeting, request factory and refresh interval. start hands that
 * listener to the wrapper's loadAd, and addListener attaches lifecycle listeners to the same
 * object.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;

/**
 * InterstitialAd that runs an Amazon DTB interstitial load through AdLoaderWrapper and reports through
 * one AmazonDtbInterstitialListener owned by this request.
 */
public class AmazonInterstitialAd implements InterstitialAd {

	/**
	 * One listener serves both paths: loadAd receives it and every added lifecycle listener is
	 * registered on it.
	 */
	private final AmazonDtbInterstitialListener adListenerAdapter;

	private final AdLoaderWrapper adLoaderWrapper;

	public AmazonInterstitialAd(AdLoaderWrapper adLoaderWrapper, AmazonDtbInterstitialListener adListenerAdapter) {
		this.adLoaderWrapper = adLoaderWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {

	}

	@Override
	public void handleReceivedAd(com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener ctx) {

	}

	@Override
	public void start() {
		// Each start call passes the same listener to loadAd again.
		adLoaderWrapper.loadAd(adListenerAdapter);
	}

	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
		// Callers must pass an AdLifecycleListener; another AdListener2 type throws
		// ClassCastException.
		adListenerAdapter.addListener((AdLifecycleListener) listener);
	}

	@Override
	public String getSearchModifier() {
		// The search modifier is whatever the wrapper reports.
		return adLoaderWrapper.getSearchModifier();
	}

	@Override
	public void handleShowAd() {

	}

	/**
	 * refreshIntervalSeconds goes only to the listener, while activity, amazonId and mopAdUnit go
	 * only to the wrapper.
	 */
	public static InterstitialAd create(Activity activity, InterstitialBidCoordinator bidCoordinator, String amazonId, String mopAdUnit,
			UserTargetingInformation userTargetingInformation, RequestFactory mediatedAdHelperFactory, double refreshIntervalSeconds) {
		AdLoaderWrapper adLoaderWrapper = new AdLoaderWrapper(activity, amazonId, mopAdUnit);
		AmazonDtbInterstitialListener dtbInterstitialListener = new AmazonDtbInterstitialListener(bidCoordinator, userTargetingInformation, mediatedAdHelperFactory, refreshIntervalSeconds);

		return new AmazonInterstitialAd(adLoaderWrapper, dtbInterstitialListener);
	}

}
