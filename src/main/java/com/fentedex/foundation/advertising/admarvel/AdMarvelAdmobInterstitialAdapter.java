/*
 * Creates AdMarvel interstitial requests for the AdMob mediation path: the AdMob base class passes
 * server keys as JSON, createInterstitialAdRequest reads the ad unit and partner ids from them,
 * and AdMarvelInterstitialAdRequest2 builds the request with the base class's user targeting
 * information.
 */
package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.AdMarvelBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMarvelAdmobInterstitialAdapter extends AdMobInterstitialAdapter {
	/**
	 * Logs under this adapter's own name.
	 */
	private static final Logger log = LoggerFactory.getLogger("AdMarvelAdmobInterstitialAdapter");

	/** Initializes the AdMarvel interstitial adapter. */
	public AdMarvelAdmobInterstitialAdapter() {
		// Hands this class's logger to the base class, so its messages appear under this adapter's
		// name.
		super(log);
	}

	@Override
	protected InterstitialAd createInterstitialAdRequest(Activity activity, JSONObject serverKeys) throws JSONException {
		// JSONObject.getString throws JSONException when a key is absent, so a config lacking "id"
		// or the partner key fails here and no request is built.
		String adUnitId = serverKeys.getString("id");
		String partnerId = serverKeys.getString(AdMarvelInterstitialAdRequest.PARTNER_ID_KEY);

		InterstitialAd request = AdMarvelInterstitialAdRequest2.create(activity, partnerId, adUnitId, getUserTargetingInformation());
		return request;
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType() {
		// The base class receives AdMarvelBannerConfiguration as this adapter's ad type.
		return AdMarvelBannerConfiguration.class;
	}
}
