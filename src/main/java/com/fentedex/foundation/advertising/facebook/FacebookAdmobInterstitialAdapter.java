/*
 * Lets AdMob mediation serve a Facebook interstitial by filling in two hooks of
 * AdMobInterstitialAdapter. One hook builds the ad from the mediation parameters and the user
 * targeting information; the other names the configuration class that this adapter is tied to.
 */
package com.fentedex.foundation.advertising.facebook;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.FacebookBannerConfig;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This adapter works with AdMob mediation and allows Facebook interstitial ads
 * to be served through AdMob.
 */
public class FacebookAdmobInterstitialAdapter extends AdMobInterstitialAdapter {
    private static final Logger log = LoggerFactory.getLogger("FacebookAdmobInterstitialAdapter");

    /**
     * Create an AdMob interstitial adapter.
     */
    public FacebookAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    protected InterstitialAd createInterstitialAdRequest(Activity activity, JSONObject adParams) throws JSONException {
        // If placement_id is absent, getString throws JSONException, which propagates out of this
        // method instead of producing an ad.
        final String placementId = adParams.getString("placement_id");
        return FacebookInterstitialAdUnit.create(activity, placementId, getUserTargetingInformation());
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        // Reports FacebookBannerConfig, the same class that FacebookAdsManager.register maps to
        // FacebookProviderFactory.
        return FacebookBannerConfig.class;
    }
}
