// Stand-in for Firebase's FirebaseAnalytics (not served by any registry): only the members this project calls.
// Nothing leaves the machine; calls are logged to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setMinimumSessionDuration(long milliseconds) {
        Log.i(TAG, "setMinimumSessionDuration(" + milliseconds + ")");
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        Log.i(TAG, "setSessionTimeoutDuration(" + milliseconds + ")");
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty(" + name + ", " + value + ")");
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "logEvent(" + name + ", " + params + ")");
    }
}
