/*
 * Plugs MoPub interstitials into the AdMob interstitial adapter: each request reads the ad unit id
 * and an optional wait tag from the JSON params, then asks the interstitial bid coordinator for a
 * request whose ads are built by a MediatedAdRequestFactory. It reports MoPubBannerConfiguration
 * as its ad type.
 */
package com.fentedex.foundation.advertising.mopub;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubInterstitialAdapter extends AdMobInterstitialAdapter {
    private static final Logger log = LoggerFactory.getLogger("MoPubAdmobInterstitialAdapter");

    public MoPubInterstitialAdapter() {
        super(log);
    }

    @Override
    protected InterstitialAd createInterstitialAdRequest(final Activity activity, JSONObject params) throws JSONException {
        // Create an ad content request.
        final String adUnitId = params.getString("id");
        // Unlike getString for "id", which throws JSONException when the key is missing, optString
        // does not throw, so the wait tag is optional.
        final String tag = params.optString("wait");
        // The cast assumes the coordinator is an InterstitialBidCoordinator and throws otherwise.
        InterstitialAd request = ((InterstitialBidCoordinator) getBidCoordinator()).createAdRequest(tag,
                new MediatedAdRequestFactory(this, activity, adUnitId));
        return request;

    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return MoPubBannerConfiguration.class;
    }
}
