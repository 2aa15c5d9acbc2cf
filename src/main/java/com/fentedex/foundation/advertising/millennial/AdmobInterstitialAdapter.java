/*
 * Bridges an AdMob-style interstitial mediation base class to the Millennial interstitial path.
 * When the base class asks for a request, this class reads a site id and a placement id from the
 * JSON config and builds an InterstitialAdapter. On devices below the supported API level it
 * returns a no-op ad instead. The base class receives this class's logger through the constructor.
 */
package com.fentedex.foundation.advertising.millennial;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.MillennialBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.NoOpInterstitialAd;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobInterstitialAdapter extends AdMobInterstitialAdapter {
    public final static String SITE_ID_KEY = "site_id";
    public final static String PLACEMENT_ID_KEY = "placement_id";

    private final static Logger log = LoggerFactory.getLogger("MillennialAdmobInterstitialAdapter");

    public AdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    protected InterstitialAd createInterstitialAdRequest(Activity activity, JSONObject config) throws JSONException {
        // The API-level check runs first so that no Millennial objects are created on unsupported
        // devices; the shared NoOpInterstitialAd instance is returned in their place.
        if (!MillennialRegistrar.canDisplayAds()) {
            return NoOpInterstitialAd.INSTANCE;
        }

        // getString throws JSONException if either key is missing, and the exception propagates to
        // the caller as the method signature allows.
        return InterstitialAdapter.create(activity, config.getString(SITE_ID_KEY), config.getString(PLACEMENT_ID_KEY),
                getUserTargetingInformation());
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return MillennialBannerConfiguration.class;
    }
}
