// Stand-in for Facebook Audience Network's AdSettings (the SDK needs its ad servers): only the members this project calls.
//
// No network traffic: AdView.loadAd() and InterstitialAd.loadAd() are answered a moment later on
// the main looper with a fill. Test hook: the static AdSettings.failNextLoad(int errorCode) makes
// the next Audience Network load (banner or interstitial) report onError with that code.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    static final String TAG = "FacebookAds";
    static final long LOAD_DELAY_MS = 50;

    private static Integer nextFailure;

    public static void addTestDevice(String deviceIdHash) {
        Log.d(TAG, "test device added: " + deviceIdHash);
    }

    /** Test hook: the next Audience Network load fails with this error code. */
    public static synchronized void failNextLoad(int errorCode) {
        nextFailure = errorCode;
    }

    /** Returns and clears the pending failure, or null. */
    static synchronized AdError takeNextFailure() {
        if (nextFailure == null) {
            return null;
        }
        AdError error = new AdError(nextFailure, "Load failed with error code " + nextFailure);
        nextFailure = null;
        return error;
    }
}
