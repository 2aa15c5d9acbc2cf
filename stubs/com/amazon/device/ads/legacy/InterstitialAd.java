// Stand-in for the legacy Amazon Mobile Ads SDK's InterstitialAd (the SDK needs its ad servers): only the members this
// project calls. No network traffic: a load is answered on the main looper shortly after with a "loaded" state (or
// with the failure queued by AdRegistration.failNextLoad(AdError.ErrorCode)); showAd() displays nothing, logs to
// logcat and reports onAdDismissed on the main looper shortly after.
package com.amazon.device.ads.legacy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static final long RESPONSE_DELAY_MILLIS = 50;
    private static final long DISMISS_DELAY_MILLIS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** Returns false if a load is already pending. */
    public boolean loadAd(AdTargetingOptions options) {
        if (loading) {
            return false;
        }
        loading = true;
        loaded = false;
        final AdError.ErrorCode failure = AdRegistration.takeNextLoadError();
        Log.i(AdRegistration.TAG, "interstitial loadAd " + options);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (failure != null) {
                    Log.i(AdRegistration.TAG, "interstitial load failed: " + failure);
                    if (listener != null) {
                        listener.onAdFailedToLoad(InterstitialAd.this, new AdError(failure, "Stand-in failure requested by test"));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this, new AdProperties());
                }
            }
        }, RESPONSE_DELAY_MILLIS);
        return true;
    }

    /** Returns false unless an ad is loaded; a loaded ad can be shown once. */
    public boolean showAd() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i(AdRegistration.TAG, "Amazon interstitial would show now");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDismissed(InterstitialAd.this);
                }
            }
        }, DISMISS_DELAY_MILLIS);
        return true;
    }
}
