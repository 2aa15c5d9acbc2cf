// Stand-in for the Amazon DTB SDK's AdRegistration (the SDK needs its ad servers): only the members this project calls.
// Nothing leaves the machine; calls are logged to logcat.
// Test hook for the whole DTB stand-in: AdRegistration.failNextLoad(AdError.ErrorCode code) makes the next
// DTBAdLoader.loadAd answer onFailure with that code instead of a bid.
package com.amazon.device.ads;

import android.content.Context;
import android.util.Log;

public class AdRegistration {
    static final String TAG = "AmazonDTB";

    private static AdRegistration instance;
    private static AdError.ErrorCode nextLoadError;

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new AdRegistration(appKey);
            Log.i(TAG, "registered app key " + appKey);
        }
        return instance;
    }

    public static void enableTesting(boolean enabled) {
        Log.i(TAG, "enableTesting(" + enabled + ")");
    }

    public static void enableLogging(boolean enabled) {
        Log.i(TAG, "enableLogging(" + enabled + ")");
    }

    /** Test hook: the next DTBAdLoader.loadAd fails with this code. */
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
