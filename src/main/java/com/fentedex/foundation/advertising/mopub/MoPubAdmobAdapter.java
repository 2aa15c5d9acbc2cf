/*
 * Builds MoPub banner requests for the AdMob banner adapter framework. The sizes it offers depend
 * on which size keys the JSON config holds. Each request reads the ad unit id for the chosen size
 * from the config and hands the bid coordinator a creator that builds the MoPub banner later.
 */
package com.fentedex.foundation.advertising.mopub;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.layout.Size;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner adapter that requests MoPub ads.
 *
 */
public class MoPubAdmobAdapter extends AdMobBannerAdapter {
    private static final Logger log = LoggerFactory.getLogger("MoPubAdmobAdapter");
    public static final Size[] CANDIDATE_SIZES_SMALL = {AdMobBannerAdapter.ADSIZE_320x50};
    public static final Size[] CANDIDATE_SIZES_LARGE = {AdMobBannerAdapter.ADSIZE_728x90};
    public static final Size[] CANDIDATE_SIZES_ALL = {AdMobBannerAdapter.ADSIZE_728x90, AdMobBannerAdapter.ADSIZE_320x50};

    public MoPubAdmobAdapter() {
        super(log);
    }

    @Override
    protected Size[] getCandidateSizes(final JSONObject config) {
        // With both id728x90 and id320x50 present the result is 728x90 then 320x50. With only
        // id728x90 it is 728x90 alone. In every other case it is 320x50, even when neither key
        // exists.
        return config.has("id728x90")
                ? config.has("id320x50")
                ? CANDIDATE_SIZES_ALL
                : CANDIDATE_SIZES_LARGE
                : CANDIDATE_SIZES_SMALL;
    }

    @Override
    protected AdListener2 createBannerAdRequest(final Activity activity,
                                                final Size adSizeDp,
                                                final JSONObject config,
                                                final Size maxAdSizeDp) throws JSONException {
        // The key is built from the integer width and height, so a 320x50 size reads "id320x50".
        // getString throws JSONException if that key is absent.
        final String adUnitId = config.getString(StringUtils.concat("id", (int) adSizeDp.width, "x", (int) adSizeDp.height));
        // optString yields an empty string when "wait" is missing, and that value is still passed
        // to the coordinator.
        final String bidId = config.optString("wait");
        return this.getBidCoordinator().createAdRequest(bidId, new BannerAdCreator(this, activity, adUnitId, adSizeDp));
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return MoPubBannerConfiguration.class;
    }
}
