/*
 * Adapts an Amazon banner view to the ad cache's AdListener2 interface. The factory builds
 * targeting options, a listener adapter and a sized AmazonAdView, and passes all three to the
 * constructor. start loads with the stored options. A received ad is handed to the next listener
 * as the view itself, and destroy detaches and tears down the view.
 */
package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;
import android.content.Context;

import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.mopub.common.util.Views;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.layout.Size;

public class AmazonBannerAdapter implements AdListener2 {
	/**
	 * Key names used with AmazonInterstitialAdapter's matching floor and id keys.
	 */
	public static final String AD_FLOOR = "floor";
	public static final String AD_ALLOW_728x90_KEY = "allow728x90";
	public static final String AD_UNIT_KINDLE_ID_KEY = "kindle_id";
	public static final String AD_UNIT_ID_KEY = "id";
	private final AmazonAdView adWrapper;
	private final AmazonBannerListener adListenerAdapter;
	private final AdTargetingOptions adTargetingOptions;

	public AmazonBannerAdapter(AmazonAdView adWrapper, AmazonBannerListener adListenerAdapter, AdTargetingOptions adTargetingOptions) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
		this.adTargetingOptions = adTargetingOptions;
	}

	@Override
	public void destroy() {
		// Removed from its parent first so no layout still holds the view once it is destroyed.
		Views.removeFromParent(this.adWrapper);
		// Detaching the listener before destroy stops later SDK callbacks from reaching the
		// listener adapter.
		this.adWrapper.setListener(null);
		this.adWrapper.destroy();
	}

	@Override
	public void handleReceivedAd(AdRequestListener defaultBannerListener) {
		((BannerListener) defaultBannerListener).onReceivedAd(this.adWrapper);
	}

	@Override
	public void start() {
		// Same options as the view's own loadAd() uses, since both were built from one object in
		// create.
		this.adWrapper.loadAd(this.adTargetingOptions);
	}

	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 adListener) {
		// Only AdExpansionListener instances are accepted; other types throw ClassCastException.
		this.adListenerAdapter.addListener((AdExpansionListener) adListener);
	}

	@Override
	public String getSearchModifier() {
		return this.adWrapper.getSearchModifier();
	}

	public static AdListener2 create(Context context, Size expectedAdSizeDps, String adUnitId, Size availableSpaceDps, double bidFloorDollars, boolean useDfpSmartBanner, UserTargetingInformation userTargetingInformation) {
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		AmazonAdView.configureAdTargetingOptions(adTargetingOptions, adUnitId, bidFloorDollars, userTargetingInformation);

		AmazonBannerListener adListenerAdapter = new AmazonBannerListener();
		// The context must be an Activity or the cast throws. Note the argument order: available
		// space is the maximum size and the expected size is the minimum.
		AmazonAdView adWrapper = AmazonAdView.create((Activity) context, adListenerAdapter, availableSpaceDps, expectedAdSizeDps, adTargetingOptions, useDfpSmartBanner);

		return new AmazonBannerAdapter(adWrapper, adListenerAdapter, adTargetingOptions);
	}
}
