/*
 * Serves Amazon interstitials through the AdMob interstitial mediation base. Each request reads
 * the ad unit id and optional floor from the JSON and builds an AmazonInterstitialAdapter on the
 * application context. Two static fields, shared by every instance, remember the last real
 * request. A repeat for the same unit within 15 seconds returns the shared no-op ad instead.
 */
package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.NoOpInterstitialAd;
import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonAdmobInterstitialAdapter extends AdMobInterstitialAdapter {
	private static final Logger log = LoggerFactory.getLogger("AmazonAdmobInterstitialAdapter");
	/**
	 * Static, so the 15 second window applies across all adapter instances in the process.
	 */
	private static String lastRequestedAdKey = null;
	private static long lastRequestTimeMillis = 0;

	public AmazonAdmobInterstitialAdapter() {
		super(log);
	}

	@Override
	protected InterstitialAd createInterstitialAdRequest(Activity activity, JSONObject adJson) throws JSONException {
		// getString throws JSONException when the id key is absent, which propagates to the
		// caller.
		String adUnitId = adJson.getString(AmazonInterstitialAdapter.AD_UNIT_ID_KEY);
		long now = Clock.now();

		final InterstitialAd result;
		// Repeated requests for the same ad unit within 15 seconds get a no-op ad
		if (adUnitId.equals(lastRequestedAdKey) && now - lastRequestTimeMillis < 15000) {
			result = NoOpInterstitialAd.INSTANCE;
		} else {
			lastRequestedAdKey = adUnitId;
			lastRequestTimeMillis = now;
			// optDouble yields NaN when the floor key is missing, and NaN leaves the floor unset.
			double floor = adJson.optDouble(AmazonInterstitialAdapter.AD_FLOOR);
			// The application context avoids holding the activity in the interstitial.
			result = AmazonInterstitialAdapter.create(activity.getApplicationContext(), adUnitId, floor, getUserTargetingInformation());
		}
		return result;
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType() {
		return AmazonBannerConfiguration.class;
	}
}
