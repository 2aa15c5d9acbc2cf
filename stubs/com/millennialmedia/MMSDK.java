// Stand-in for Millennial Media's MMSDK (the SDK needs its ad servers): only the members this project uses.
//
// No network traffic: InlineAd.request and InterstitialAd.load are answered a moment later on the
// main looper with a fill. Test hook: the static MMSDK.failNextLoad(int errorCode) makes the next
// Millennial load (inline or interstitial) fail with that error code.
package com.millennialmedia;

import android.app.Application;
import android.util.Log;

public class MMSDK {
    static final String TAG = "MillennialMedia";
    static final long LOAD_DELAY_MS = 50;

    /** Whether the SDK may use the device location. */
    public static boolean locationEnabled;

    private static boolean initialized;
    private static AppInfo appInfo;
    private static UserData userData;
    private static Integer nextFailure;

    public static synchronized void initialize(Application application) throws MMException {
        if (application == null) {
            throw new MMException("Unable to initialize SDK, the application is null");
        }
        initialized = true;
        Log.d(TAG, "MMSDK initialized");
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized AppInfo getAppInfo() {
        return appInfo;
    }

    public static synchronized void setAppInfo(AppInfo info) throws MMException {
        checkInitialized();
        appInfo = info;
        Log.d(TAG, "app info set: " + info);
    }

    public static synchronized UserData getUserData() {
        return userData;
    }

    public static synchronized void setUserData(UserData data) throws MMException {
        checkInitialized();
        userData = data;
    }

    /** Test hook: the next Millennial load fails with this error code. */
    public static synchronized void failNextLoad(int errorCode) {
        nextFailure = errorCode;
    }

    /** Returns and clears the pending failure code, or null. */
    static synchronized Integer takeNextFailure() {
        Integer failure = nextFailure;
        nextFailure = null;
        return failure;
    }

    private static void checkInitialized() throws MMException {
        if (!initialized) {
            throw new MMException("MMSDK has not been initialized");
        }
    }
}
