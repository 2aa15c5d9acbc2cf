// Stand-in for HackMobileAdsInfoStore, a helper in the legacy Amazon SDK's package: it reaches that SDK's internal
// retry throttle, so it goes with the SDK (which needs its ad servers). Only the member this project calls; the
// stand-in SDK keeps no retry throttle, so there is nothing to clear and the call is logged to logcat.
package com.amazon.device.ads.legacy;

import android.util.Log;

public final class HackMobileAdsInfoStore {
    private HackMobileAdsInfoStore() {
    }

    public static void clearRetryThrottle() {
        Log.d(AdRegistration.TAG, "clearRetryThrottle");
    }
}
