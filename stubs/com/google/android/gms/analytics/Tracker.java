// Stand-in for Google Analytics' Tracker (not served by any registry): only the members this project calls.
// Hits are logged to logcat; nothing is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        Log.i(GoogleAnalytics.TAG, trackingId + ": enableAutoActivityTracking(" + enabled + ")");
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        Log.i(GoogleAnalytics.TAG, trackingId + ": enableAdvertisingIdCollection(" + enabled + ")");
    }

    public void enableExceptionReporting(boolean enabled) {
        Log.i(GoogleAnalytics.TAG, trackingId + ": enableExceptionReporting(" + enabled + ")");
    }

    public void setAppName(String appName) {
        Log.i(GoogleAnalytics.TAG, trackingId + ": setAppName(" + appName + ")");
    }

    public void setSessionTimeout(long sessionTimeout) {
        Log.i(GoogleAnalytics.TAG, trackingId + ": setSessionTimeout(" + sessionTimeout + ")");
    }

    public void send(Map<String, String> params) {
        Log.i(GoogleAnalytics.TAG, trackingId + ": send " + params);
    }
}
