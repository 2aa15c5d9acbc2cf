/*
 * Lets the KeyedAdapter base serve AdMob banners, reporting AdMobBannerConfiguration as the
 * mediated type.
 */
package com.fentedex.foundation.advertising.admob;

import android.content.Context;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.advertising.mopub.mediation.KeyedAdapter;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class AdMobMopubBannerAdapter extends KeyedAdapter {
	private final static Logger log = LoggerFactory.getLogger("AdmobMopubAdapter");

	protected AdMobMopubBannerAdapter() {
		super(log);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getMediatedAdType() {
		return AdMobBannerConfiguration.class;
	}

	@Override
	protected AdListener2 createAdRequest(Context context, Size adType, String adId, Size desiredSize) {
		// The id passed in is used directly as the AdMob ad unit id, and the user targeting
		// information comes from the base class.
		return AdMobBannerAd.create(context, adId, desiredSize, getUserTargetingInformation());
	}
}
