/*
 * Builds and holds the request an ad SDK uses to fetch an ad, and offers shared static helpers.
 * createRequest sets the server and account parameters, then attaches gender targeting as a
 * key-value map and the user's location when one is known. ensureInitialized does the one-time SDK
 * setup. getSearchModifier reads a request back to describe which targeting it carries.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.location.Location;
import android.os.Build;

import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.util.RFMLog;
import com.fentedex.foundation.advertising.provider.Gender;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;

import java.util.HashMap;

public abstract class RubiconAdBase
{
    /**
     * Passed as the provider name when looking up the location to target.
     */
    public static final String PROVIDER_NAME = "RubiconLocationTest";

    private static final String SERVER_NAME = "http://mrp.rubiconproject.com/";

    /**
     * Static, so it is shared by every instance.
     */
    private static boolean initialized;

    private final RFMAdRequest rubiconRequestParams;

    protected RubiconAdBase(RFMAdRequest rubiconRequestParams)
    {
        this.rubiconRequestParams = rubiconRequestParams;
    }

    public abstract void signalAdReceived();

    protected RFMAdRequest getRubiconRequestParams()
    {
        return rubiconRequestParams;
    }

    /**
     * Writes the adp_version key into the request's own targeting map, so every call changes the
     * passed request; repeated calls overwrite the same key. A null request comes back unchanged.
     */
    public static RFMAdRequest updateWinningFastlaneAdRequest(RFMAdRequest request)
    {
        if (request!=null)
        {
          request.getTargetingInfoHashMap().put("adp_version", "mp_adp_1.3.0");
        }
        return request;
    }

    protected static RFMAdRequest createRequest(String accountId, String appId, UserTargetingInformation userTargetingInformation)
    {
        final RFMAdRequest rubiconRequestParams = new RFMAdRequest();

        rubiconRequestParams.setRFMParams(SERVER_NAME, accountId, appId);

        rubiconRequestParams.setTargetingParams(buildTargetingParams(rubiconRequestParams, userTargetingInformation));
        return rubiconRequestParams;
    }

    private static HashMap<String, String> buildTargetingParams(RFMAdRequest params, UserTargetingInformation userTargetingInformation)
    {
        HashMap<String, String> targetingParams = new HashMap<String, String>();

        Gender gender = userTargetingInformation.getGender();

        // UNKNOWN adds no entry; MALE yields "vis_gender=male" and any other gender yields
        // "vis_gender=female".
        if (gender != Gender.UNKNOWN)
            targetingParams.put("NBA_KV", "vis_gender=" + (gender == Gender.MALE ? "male" : "female"));

        Location location = AdHelper.getLocation(userTargetingInformation, PROVIDER_NAME);

        // The location goes onto the request itself, not into the returned map.
        if (location != null)
            params.setLocation(location);

        return targetingParams;
    }

    public static void ensureInitialized()
    {
        // Setup runs only on the first call; the closer hook is registered only on API level 14
        // and up.
        if (!initialized)
        {
            RFMLog.setRFMLogLevel(2);

            if (Build.VERSION.SDK_INT >= 14)
            {
                AdCloserHack.register();
            }
        }
        initialized = true;
    }

    public String getSearchModifier()
    {
        return getSearchModifier(rubiconRequestParams);
    }

    public static String getSearchModifier(RFMAdRequest rubiconRequestParams)
    {
        boolean isLocationConfigured = rubiconRequestParams.isLocationConfigured();
        HashMap<String, String> targetingMap = rubiconRequestParams.getTargetingInfoHashMap();
        // Gender counts as configured only when the NBA_KV entry exists and contains vis_gender,
        // the form buildTargetingParams writes for a known gender.
        boolean isGenderTargetingConfigured = (targetingMap != null && targetingMap.get("NBA_KV") != null && targetingMap.get("NBA_KV").contains("vis_gender"));
        return AdHelper.describeTargeting(isLocationConfigured, isGenderTargetingConfigured);
    }
}
