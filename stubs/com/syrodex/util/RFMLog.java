// Stand-in for the Syrodex (Rubicon) SDK's RFMLog (the SDK needs its ad servers): only the members this project calls.
package com.syrodex.util;

import android.util.Log;

/**
 * Logs to logcat under the tag "RFM". The level set by setRFMLogLevel decides what is written:
 * 0 errors only, 1 and up adds info, 3 and up adds debug, 5 and up adds verbose. Errors are always
 * written.
 */
public class RFMLog {
    private static final String TAG = "RFM";
    private static volatile int logLevel = 0;

    public static void setRFMLogLevel(int level) {
        logLevel = level;
    }

    public static boolean canLogInfo() {
        return logLevel >= 1;
    }

    public static boolean canLogDebug() {
        return logLevel >= 3;
    }

    public static boolean canLogVerbose() {
        return logLevel >= 5;
    }

    public static void v(String tag, String category, String message) {
        if (canLogVerbose()) Log.v(TAG, format(tag, category, message));
    }

    public static void d(String tag, String category, String message) {
        if (canLogDebug()) Log.d(TAG, format(tag, category, message));
    }

    public static void i(String tag, String category, String message) {
        if (canLogInfo()) Log.i(TAG, format(tag, category, message));
    }

    public static void e(String tag, String category, String message) {
        Log.e(TAG, format(tag, category, message));
    }

    private static String format(String tag, String category, String message) {
        return tag + " [" + category + "] " + message;
    }
}
