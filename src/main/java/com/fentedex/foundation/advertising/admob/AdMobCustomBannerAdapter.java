/*
 * Plugs AdMob banners into AdMobBannerAdapter. createBannerAdRequest reads the ad unit id from the
 * provider JSON and builds the banner with AdMobBannerAd.create. The adapter reports
 * AdMobBannerConfiguration as its type and 320x50 as its default size.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMobCustomBannerAdapter extends AdMobBannerAdapter {
	private final static Logger log = LoggerFactory.getLogger("AdmobCustomAdmobAdapter");

	private final static Size[] CANDIDATE_SIZES = new Size[]{};

	public AdMobCustomBannerAdapter() {
		super(log);
	}

	@Override
	protected Size getDefaultSize() {
		return ADSIZE_320x50;
	}

	@Override
	protected AdListener2 createBannerAdRequest(Activity context, Size adType, JSONObject jsonObject, Size desiredSize) throws JSONException {
		// getString throws JSONException when the "id" key is missing, so no banner is built for
		// such a provider.
		String adUnitId = jsonObject.getString("id");
		AdListener2 result = AdMobBannerAd.create(context, adUnitId, desiredSize, getUserTargetingInformation());
		return result;
	}

	@Override
	protected Size[] getCandidateSizes(JSONObject provider) {
		// The same empty array is returned for every provider, so this adapter offers no candidate
		// sizes of its own.
		return CANDIDATE_SIZES;
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType() {
		return AdMobBannerConfiguration.class;
	}
}
