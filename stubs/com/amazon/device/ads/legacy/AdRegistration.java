// Stand-in for the legacy Amazon Mobile Ads SDK's AdRegistration (the SDK needs its ad servers): only the members this
// project calls. Nothing leaves the machine; calls are logged to logcat.
// Test hook for the whole legacy stand-in: AdRegistration.failNextLoad(AdError.ErrorCode code) makes the next
// AdLayout.loadAd or InterstitialAd.loadAd answer onAdFailedToLoad with that code instead of an ad.
package com.amazon.device.ads.legacy;

import android.util.Log;

public class AdRegistration {
    static final String TAG = "AmazonAds";

    private static AdError.ErrorCode nextLoadError;

    private AdRegistration() {
    }

    public static void setAppKey(String key) {
        Log.i(TAG, "setAppKey(" + key + ")");
    }

    public static void enableTesting(boolean enabled) {
        Log.i(TAG, "enableTesting(" + enabled + ")");
    }

    public static void enableLogging(boolean enabled) {
        Log.i(TAG, "enableLogging(" + enabled + ")");
    }

    /** Test hook: the next banner or interstitial load fails with this code. */
    public static synchronized void failNextLoad(AdError.ErrorCode code) {
        nextLoadError = code;
    }

    /** Returns the pending failure, if any, and clears it. */
    static synchronized AdError.ErrorCode takeNextLoadError() {
        AdError.ErrorCode code = nextLoadError;
        nextLoadError = null;
        return code;
    }
}
