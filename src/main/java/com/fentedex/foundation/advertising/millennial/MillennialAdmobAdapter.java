/*
 * Serves Millennial banners through an AdMob custom adapter. It offers 728x90 and 320x50 as
 * candidate sizes whatever the configuration says. For each banner request it does one of two
 * things. When MillennialRegistrar disallows ads, it returns a shared no-op ad. Otherwise it reads
 * the site and placement IDs from the configuration JSON and builds an InlineAdAdapter with the
 * base class's scheduler and targeting information.
 */
package com.fentedex.foundation.advertising.millennial;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MillennialBannerConfiguration;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.NoOpBannerAd;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdMob custom adapter that serves Millennial banner ads.
 */
public class MillennialAdmobAdapter extends AdMobBannerAdapter
{
    private static final Logger log = LoggerFactory.getLogger("MillennialAdmobCustomAdapter");
    public static final Size[] CANDIDATE_SIZES_ALL = new Size[]{ADSIZE_728x90, ADSIZE_320x50};

    ////////////////////////////////////
    // Keys of the values expected in the adapter configuration
    private static final String SITE_ID_KEY = "site_id";
    /**
     * Both keys must be present. JSONObject.getString throws JSONException for a missing key, and
     * createBannerAdRequest lets that exception propagate.
     */
    private static final String PLACEMENT_ID_KEY = "placement_id";

    //---------------------------------------------------------------------------------------------
    // Constructor
    //---------------------------------------------------------------------------------------------

    public MillennialAdmobAdapter()
    {
        super(log);
    }

    @Override
    protected Size[] getCandidateSizes(JSONObject configuration)
    {
        // The configuration argument is not consulted, so every configuration gets this same
        // array.
        return CANDIDATE_SIZES_ALL;
    }

    //---------------------------------------------------------------------------------------------
    // Implementation
    //---------------------------------------------------------------------------------------------

    @Override
    protected AdListener2 createBannerAdRequest(Activity activity, Size size, JSONObject configuration, Size maxSize)
            throws JSONException
    {
        AdListener2 adRequest;

        if (!MillennialRegistrar.canDisplayAds())
        {
            // When ads are disallowed the configuration is never read, so a missing key cannot
            // fail on this path.
            adRequest = NoOpBannerAd.INSTANCE;
        }
        else
        {
            String siteId = configuration.getString(SITE_ID_KEY);
            String placementId = configuration.getString(PLACEMENT_ID_KEY);

            adRequest = InlineAdAdapter.create(activity, getExecutionContext(), size, siteId, placementId, getUserTargetingInformation());
        }

        return adRequest;
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType()
    {
        return MillennialBannerConfiguration.class;
    }

}
