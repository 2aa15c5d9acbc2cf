// Stand-in for Google Analytics' Logger, as returned by GoogleAnalytics.getLogger() (not served by any registry):
// only the members this project calls.
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger {
    private int logLevel;

    Logger() {
    }

    public void setLogLevel(int level) {
        logLevel = level;
        Log.i(GoogleAnalytics.TAG, "setLogLevel(" + level + ")");
    }
}
