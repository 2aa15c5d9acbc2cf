// Stand-in for the Tune SDK's Tune (not served by any registry): only the members this project calls, under the
// same obfuscated one-letter names its callers use. Nothing leaves the machine; calls are logged to logcat.
//   static a(Context, String, String)  sets up the instance (advertiser id, conversion key)
//   static a()                         the instance set up by a(Context, String, String), or null before that
//   a(Activity)                        the activity of the session to measure
//   c()                                measures a session
//   a(String)                          the Android ID
//   a(String, boolean)                 the Google advertising ID and its limit-ad-tracking flag
package com.tune;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Tune {
    private static final String TAG = "Tune";

    private static Tune instance;

    private final String advertiserId;

    private Tune(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public static synchronized void a(Context context, String advertiserId, String conversionKey) {
        if (instance == null) {
            instance = new Tune(advertiserId);
        }
        Log.i(TAG, "init advertiserId " + advertiserId);
    }

    public static synchronized Tune a() {
        return instance;
    }

    public void a(Activity activity) {
        Log.i(TAG, "session activity " + activity);
    }

    public void c() {
        Log.i(TAG, "measureSession (advertiserId " + advertiserId + ")");
    }

    public void a(String androidId) {
        Log.i(TAG, "setAndroidId(" + androidId + ")");
    }

    public void a(String advertisingId, boolean limitAdTracking) {
        Log.i(TAG, "setGoogleAdvertisingId(" + advertisingId + ", " + limitAdTracking + ")");
    }
}
