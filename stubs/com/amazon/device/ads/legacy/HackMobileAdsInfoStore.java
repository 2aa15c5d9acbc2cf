// Stand-in for HackMobileAdsInfoStore, a helper that sits in the legacy Amazon SDK's package (not served by any
// registry): only the member this project calls. The stand-in SDK keeps no retry throttle, so there is nothing to
// clear; the call is logged to logcat.
package com.amazon.device.ads.legacy;

import android.util.Log;

public final class HackMobileAdsInfoStore {
    private HackMobileAdsInfoStore() {
    }

    public static void clearRetryThrottle() {
        Log.d(AdRegistration.TAG, "clearRetryThrottle");
    }
}
