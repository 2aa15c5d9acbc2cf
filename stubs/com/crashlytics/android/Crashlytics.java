// Stand-in for Crashlytics' Crashlytics kit (not served by any registry): only the members this project calls.
// Nothing leaves the machine; calls are logged to logcat.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    public static void setString(String key, String value) {
        Log.i(TAG, "setString(" + key + ", " + value + ")");
    }

    public static void logException(Throwable t) {
        Log.w(TAG, "logException", t);
    }

    public static void log(String message) {
        Log.i(TAG, "log: " + message);
    }
}
