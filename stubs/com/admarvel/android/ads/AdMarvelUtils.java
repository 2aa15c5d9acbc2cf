// Stand-in for the AdMarvel SDK's AdMarvelUtils (the SDK needs its ad servers): only the members this project calls.
// Nothing leaves the machine; calls are logged to logcat.
// Test hook for the whole AdMarvel stand-in: AdMarvelUtils.failNextLoad(int errorCode, ErrorReason reason) makes the
// next AdMarvelView.requestNewAd or AdMarvelInterstitialAds.requestNewInterstitialAd answer with a failure carrying
// that code and reason instead of an ad.
package com.admarvel.android.ads;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class AdMarvelUtils {
    static final String TAG = "AdMarvel";

    public enum ErrorReason {
        NO_AD_FOUND,
        NETWORK_CONNECTIVITY_ERROR
    }

    public enum SDKAdNetwork {
        ADMARVEL
    }

    /** A failure queued by failNextLoad. */
    static final class Failure {
        final int errorCode;
        final ErrorReason reason;

        Failure(int errorCode, ErrorReason reason) {
            this.errorCode = errorCode;
            this.reason = reason;
        }
    }

    private static Failure nextFailure;

    private AdMarvelUtils() {
    }

    public static void initialize(Activity activity, Map<SDKAdNetwork, String> networkSettings) {
        Log.i(TAG, "initialize(" + activity + ", " + networkSettings + ")");
    }

    /** Test hook: the next banner or interstitial request fails with this code and reason. */
    public static synchronized void failNextLoad(int errorCode, ErrorReason reason) {
        nextFailure = new Failure(errorCode, reason);
    }

    /** Returns the pending failure, if any, and clears it. */
    static synchronized Failure takeNextFailure() {
        Failure failure = nextFailure;
        nextFailure = null;
        return failure;
    }
}
