/*
 * Lets MoPub mediation serve AdMarvel banners: KeyedAdapter calls createAdRequest with sizes and
 * an ad unit id, this class adds the partner id from the server extras and builds the request
 * through AdMarvelInterstitialAdRequest.create.
 */
package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;
import android.content.Context;

import com.fentedex.foundation.advertising.configuration.AdMarvelBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mopub.mediation.KeyedAdapter;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

/** MoPub mediation adapter that creates AdMarvel banner ad requests. */
public class AdMarvelMoPubAdapter extends KeyedAdapter {
	private static final Logger log = LoggerFactory.getLogger("AdMarvelMoPubAdapter");

	/**
	 * Protected, so only subclasses or classes in this package construct it.
	 */
	protected AdMarvelMoPubAdapter() {
		super(log);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getMediatedAdType() {
		return AdMarvelBannerConfiguration.class;
	}

	@Override
	protected AdListener2 createAdRequest(Context context, Size adSize, String adUnitId, Size optimalAdSize) {
		// A missing partner entry yields null and is passed through; a value that is not a String
		// throws ClassCastException.
		String partnerId = (String) getServerExtras().get(AdMarvelInterstitialAdRequest.PARTNER_ID_KEY);
		// The context must be an Activity, or the cast throws ClassCastException.
		AdListener2 request = AdMarvelInterstitialAdRequest.create((Activity) context, partnerId, adUnitId, adSize, getUserTargetingInformation());
		return request;
	}
}
