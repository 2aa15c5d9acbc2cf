// Stand-in for the Syrodex (Rubicon) SDK's GooglePlayServicesTask (the SDK needs its ad servers): only the members this project calls.
package com.syrodex.util;

import android.content.Context;

/**
 * Reads the Google advertising id. This stand-in has no Google Play services to ask, so it never
 * finds one and the ad request falls back to the device id.
 */
public class GooglePlayServicesTask {

    /** The advertising id, or null when it is not available. */
    public static String fetchAdvertisingInfo(Context context) {
        RFMLog.d("GooglePlayServicesTask", "googleplayservices", "Google Play services not available, no advertising id");
        return null;
    }
}
