// Stand-in for the AdMarvel SDK's internal Logging (the SDK needs its ad servers): only the member this project calls.
// Messages go to logcat.
package com.admarvel.android.ads.internal.util;

import android.util.Log;

public final class Logging {
    private static final String TAG = "AdMarvel";

    private Logging() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
