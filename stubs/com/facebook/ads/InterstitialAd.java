// Stand-in for Facebook Audience Network's InterstitialAd (the SDK needs its ad servers): only the members this project calls.
//
// No network traffic: loadAd() is answered a moment later on the main looper with a loaded state
// (or a failure set with AdSettings.failNextLoad(int)); show() of a loaded ad reports displayed,
// then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;
    private int loadCount;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final int load = ++loadCount;
        final AdError failure = AdSettings.takeNextFailure();
        loaded = false;
        Log.d(AdSettings.TAG, "interstitial loadAd placement=" + placementId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (load != loadCount) {
                    return;
                }
                if (failure != null) {
                    if (adListener != null) adListener.onError(InterstitialAd.this, failure);
                    return;
                }
                loaded = true;
                if (adListener != null) adListener.onAdLoaded(InterstitialAd.this);
            }
        }, AdSettings.LOAD_DELAY_MS);
    }

    /** Shows nothing unless an ad is loaded. */
    public void show() {
        if (!loaded) {
            Log.w(AdSettings.TAG, "show() called before the interstitial loaded");
            return;
        }
        loaded = false;
        final int load = loadCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (load == loadCount && adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    adListener.onLoggingImpression(InterstitialAd.this);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (load == loadCount && adListener != null) adListener.onInterstitialDismissed(InterstitialAd.this);
            }
        }, AdSettings.LOAD_DELAY_MS);
    }

    public void destroy() {
        loadCount++;
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
