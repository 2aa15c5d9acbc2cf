// Stand-in for Firebase's FirebaseCrash (not served by any registry): only the members this project calls.
// Nothing leaves the machine; reports are logged to logcat.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    private FirebaseCrash() {
    }

    public static void report(Throwable t) {
        Log.w(TAG, "report", t);
    }

    public static void log(String message) {
        Log.i(TAG, "log: " + message);
    }
}
