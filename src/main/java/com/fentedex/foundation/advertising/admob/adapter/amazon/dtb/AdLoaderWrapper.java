/*
 * Sets up an Amazon DTB loader for one interstitial slot and runs its load with an
 * AmazonDtbInterstitialListener, which receives the bid result asynchronously instead of a return
 * value.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdSize;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;

/**
 * A
 * com.amazon.device.ads.DTBAdLoader wrapper for interstitials.
 */
public class AdLoaderWrapper
{

	private final DTBAdLoader adLoader;

	public AdLoaderWrapper(Context context, String appIdKey, String slotKey) {
		// Registering the app key with the SDK singleton comes first, so the loader below is only
		// created and sized after registration.
		AdRegistration.getInstance(appIdKey, context);
		adLoader = DTBAdLoader.Factory.createAdLoader(context);
		adLoader.setSizes(new DTBAdSize.DTBInterstitialAdSize(slotKey));
	}

	public void loadAd(AmazonDtbInterstitialListener adListenerAdapter) {
		this.adLoader.loadAd(adListenerAdapter);
	}

	public String getSearchModifier() {
		// Returns the shared AdHelper.EMPTY constant, the same value AmazonDtbAdLoader gives.
		return AdHelper.EMPTY;
	}


}
