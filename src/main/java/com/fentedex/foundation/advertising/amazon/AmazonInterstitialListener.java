/*
 * Translates Amazon interstitial SDK callbacks into InterstitialAdListenerBase events. An
 * expansion is reported as a click, and dismissal and expiry forward directly. Collapse and resize
 * are ignored. The shown event comes from AmazonInterstitialWrapper.show, not from the SDK.
 */
package com.fentedex.foundation.advertising.amazon;

import android.graphics.Rect;

import com.amazon.device.ads.legacy.Ad;
import com.amazon.device.ads.legacy.AdError;
import com.amazon.device.ads.legacy.AdProperties;
import com.amazon.device.ads.legacy.ExtendedAdListener;
import com.fentedex.foundation.advertising.provider.InterstitialAdListenerBase;

public class AmazonInterstitialListener extends InterstitialAdListenerBase implements ExtendedAdListener {
	@Override
	public void onAdLoaded(Ad ad, AdProperties adProperties) {
		onReceivedAd();
	}

	@Override
	public void onAdFailedToLoad(Ad ad, AdError adError) {
		onAdFailure(AmazonAdView.formatFailureMessage(adError));
	}

	@Override
	public void onAdExpanded(Ad ad) {
		onAdClicked();
	}

	@Override
	public void onAdCollapsed(Ad ad) {

	}

	@Override
	public void onAdDismissed(Ad ad) {
		onAdDismissed();
	}

	@Override
	public void onAdResized(Ad ad, Rect rect) {

	}

	@Override
	public void onAdExpired(Ad ad) {
		onAdExpired();
	}

	/**
	 * Not an SDK override; called by AmazonInterstitialWrapper.show once showAd returns true.
	 */
	public void onAdShown(Ad ad) {
		onAdShown();
	}
}
