/*
 * Lets AdMob mediation request Amazon banners: the base adapter asks it for candidate sizes, a
 * size choice and a default, then for the request itself, which resolves the ad unit id, reads the
 * floor and 728x90 flag and calls AmazonBannerAdapter.create. Two static fields shared by all
 * instances remember the last requested unit and its time, so a quick repeat of one unit gets a
 * no-op ad.
 */
package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.NoOpBannerAd;
import com.fentedex.foundation.android.platform.AmazonDevice;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.time.Clock;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonAdmobBannerAdapter extends AdMobBannerAdapter {
    private static final Logger log = LoggerFactory.getLogger("AmazonAdmobAdapter");
    public static final Size[] CANDIDATE_SIZES = {ADSIZE_600x90, ADSIZE_320x50};
    private static String lastRequestedAdKey;
    private static long lastRequestTimeMillis;

    public AmazonAdmobBannerAdapter() {
        super(log);
    }

    @Override
    protected Size[] getCandidateSizes(JSONObject adInfo) {
        return CANDIDATE_SIZES;
    }

    @Override
    protected Size selectBestSize(Size bannerSize, Size[] candidateSizes) {
        return AmazonBannerConfiguration.selectBestSize(bannerSize, candidateSizes);
    }

    @Override
    protected Size getDefaultSize() {
        return ADSIZE_320x50;
    }

    @Override
    protected AdListener2 createBannerAdRequest(Activity activity, Size bannerSize, JSONObject adInfo,
                                                Size expectedSize) throws JSONException {
        AdListener2 bannerAd;
        final String adUnitId = extractAdUnitId(adInfo);
        final long now = Clock.now();
        // The same ad unit requested again within 15 seconds gets a no-op ad
        if (adUnitId.equals(lastRequestedAdKey) && (now - lastRequestTimeMillis < 15 * 1000)) {
            bannerAd = NoOpBannerAd.INSTANCE;
        } else {
            lastRequestedAdKey = adUnitId;
            lastRequestTimeMillis = now;
            // optDouble with no default yields NaN when floor is absent, and that NaN is passed on
            // unchanged.
            double floor = adInfo.optDouble("floor");
            boolean allow728x90 = adInfo.optBoolean("allow728x90", false);
            bannerAd = AmazonBannerAdapter.create(
                    activity, bannerSize, adUnitId, expectedSize, floor, allow728x90,
                    getUserTargetingInformation());
        }
        return bannerAd;
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return AmazonBannerConfiguration.class;
    }

    private String extractAdUnitId(JSONObject adInfo) throws JSONException {
        String id;
        if (AmazonDevice.isAmazon()) {
            // On Amazon devices prefer 'kindle_id', falling back to 'id'
            id = adInfo.optString("kindle_id", null);
        } else {
            id = null;
        }
        if (id == null) {
            // Reached off Amazon devices or when kindle_id is absent; a missing id makes getString
            // throw JSONException before the static throttle fields change.
            id = adInfo.getString("id");
        }
        return id;
    }
}
