/*
 * Holds an Amazon InterstitialAd together with the targeting options it loads with. create runs
 * the shared SDK registration before building the ad. Each load clears the SDK retry throttle
 * first, and show reports the shown event to the listener only when the SDK accepts the show.
 */
package com.fentedex.foundation.advertising.amazon;

import android.content.Context;

import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.amazon.device.ads.legacy.ExtendedAdListener;
import com.amazon.device.ads.legacy.HackMobileAdsInfoStore;
import com.amazon.device.ads.legacy.InterstitialAd;

public class AmazonInterstitialWrapper {
	private final InterstitialAd interstitialAd;
	private final AdTargetingOptions adTargetingOptions;

	private AmazonInterstitialWrapper(Context context, ExtendedAdListener listener, AdTargetingOptions adTargetingOptions) {
		this.interstitialAd = new InterstitialAd(context);
		this.adTargetingOptions = adTargetingOptions;
		// The same listener must later be passed to show so the shown event reaches it.
		interstitialAd.setListener(listener);
	}

	public boolean loadAd() {
		HackMobileAdsInfoStore.clearRetryThrottle();
		return interstitialAd.loadAd(this.adTargetingOptions);
	}

	public static AmazonInterstitialWrapper create(Context context, ExtendedAdListener listener, AdTargetingOptions adTargetingOptions) {
		AmazonAdView.ensureInitialized();
		return new AmazonInterstitialWrapper(context, listener, adTargetingOptions);
	}

	public void destroy() {
		// Teardown only detaches the listener; no other call is made on the ad.
		interstitialAd.setListener(null);
	}

	public boolean show(AmazonInterstitialListener interstitialListener) {
		boolean isBeingShown = interstitialAd.showAd();
		// If showAd returns false, no shown event is sent and the caller gets false.
		if (isBeingShown) {
			interstitialListener.onAdShown(interstitialAd);
		}
		return isBeingShown;
	}

	public String getSearchModifier() {
		return AmazonAdView.getSearchModifier(this.adTargetingOptions);
	}
}
