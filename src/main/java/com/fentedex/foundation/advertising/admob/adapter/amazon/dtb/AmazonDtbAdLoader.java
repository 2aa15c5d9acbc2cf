/*
 * Creates an Amazon DTB loader sized for one banner slot and starts loads whose results go to an
 * AmazonDtbBannerListener; it is the banner counterpart of AdLoaderWrapper.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdSize;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.layout.Size;

/**
 * A
 * com.amazon.device.ads.DTBAdLoader wrapper for banner sizes.
 */
public class AmazonDtbAdLoader
{

	private final DTBAdLoader adLoader;

	public AmazonDtbAdLoader(Context context, Size adSizec, String appIdKey, String slotKey) {
		AdRegistration.getInstance(appIdKey, context);
		adLoader = DTBAdLoader.Factory.createAdLoader(context);
		// DTBAdSize takes whole-number width and height, so Size.round turns each dimension into
		// an int; a Size of 320 by 50 yields a 320x50 request on slotKey.
		adLoader.setSizes(new DTBAdSize(Size.round(adSizec.width), Size.round(adSizec.height), slotKey ));
	}

	public void loadAd(AmazonDtbBannerListener adListenerAdapter) {
		this.adLoader.loadAd(adListenerAdapter);
	}

	public String getSearchModifier() {
		return AdHelper.EMPTY;
	}


}
