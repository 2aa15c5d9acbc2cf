// Stand-in for the StartApp SDK's StartAppAd (the SDK needs its ad servers): only the member this project calls.
// showAd shows nothing and never blocks the app: it logs to logcat that an ad would show.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartApp";

    private StartAppAd() {
    }

    public static void showAd(Context context) {
        Log.i(TAG, "StartApp ad would show now in " + context);
    }
}
