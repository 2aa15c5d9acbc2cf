package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdMarvelBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Run an AdMarvel ad through AdMob.
 */
public class AdMarvelAdmobAdapter extends AdMobBannerAdapter {
    private static final Logger log = LoggerFactory.getLogger("AdMarvelAdmobAdapter");

    /**
     * The set of ad sizes supported if only small banners (320x50) are available.
     */
    public static final Size[] CANDIDATE_SIZES_SMALL = new Size[] {
            ADSIZE_320x50
    };

    /**
     * The set of ad sizes supported if only large banners (728x90) are available.
     */
    public static final Size[] CANDIDATE_SIZES_LARGE = new Size[] {
            ADSIZE_728x90
    };

    /**
     * The set of all possible ad sizes. Used when both 728x90 and 320x50 ids are available.
     */
    public static final Size[] CANDIDATE_SIZES_ALL = new Size[] {
            ADSIZE_728x90,
            ADSIZE_320x50
    };

    public AdMarvelAdmobAdapter() {
        super(log);
    }

    /**
     * Only the two id keys are checked. Without id728x90 the small size is returned even when
     * id320x50 is absent.
     */
    @Override protected Size[] getCandidateSizes(JSONObject json) {
        if (json.has("id728x90")) {
            if (json.has("id320x50")) {
                // Both sizes are available, so offer both.
                return CANDIDATE_SIZES_ALL;
            }

            return CANDIDATE_SIZES_LARGE;
        }

        return CANDIDATE_SIZES_SMALL;
    }

    @Override protected AdListener2 createBannerAdRequest(Activity activity, Size size,
                                                             JSONObject json, Size defaultSize) throws JSONException {
        // Builds the config key from the size; 728x90 gives "id728x90". Width and height are
        // truncated to int to match the keys.
        String childIdKey = StringUtils.concat("id", (int) size.width, "x", (int) size.height);
        // getString throws JSONException if the key, or "partner" below, is missing.
        String adMarvelAdId = json.getString(childIdKey);
        return AdMarvelInterstitialAdRequest.create(activity, json.getString("partner"), adMarvelAdId, size,
                getUserTargetingInformation());
    }

    @Override protected Class<? extends AdUnitConfiguration> getAdType() {
        return AdMarvelBannerConfiguration.class;
    }
}
