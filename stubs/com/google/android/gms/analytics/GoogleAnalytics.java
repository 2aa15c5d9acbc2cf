// Stand-in for Google Analytics' GoogleAnalytics (not served by any registry): only the members this project calls.
// Nothing leaves the machine; calls are logged to logcat.
package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    static final String TAG = "GoogleAnalytics";

    private static GoogleAnalytics instance;

    private final Logger logger = new Logger();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public void enableAutoActivityReports(Application application) {
        Log.i(TAG, "enableAutoActivityReports(" + application + ")");
    }

    public Tracker newTracker(String trackingId) {
        Log.i(TAG, "newTracker(" + trackingId + ")");
        return new Tracker(trackingId);
    }
}
