// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served by any registry): only the members this project calls.
// A load is answered on the main looper after a short delay with a loaded state and onAdLoaded(), or with
// onAdFailedToLoad(code) after AdRequest.failNextLoad(code). show() then posts onAdOpened() and onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Full-screen ad. No activity is started and nothing leaves the device.
 */
public final class InterstitialAd {
    private static final String TAG = "AdMobStub";
    private static final long SHOW_DURATION_MS = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        loaded = false;
        final int failureCode = AdRequest.takePendingFailure();
        Log.d(TAG, "Interstitial load for " + adUnitId + ": " + adRequest);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (failureCode >= 0) {
                    Log.d(TAG, "Interstitial load for " + adUnitId + " failed with error code " + failureCode);
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(failureCode);
                    }
                } else {
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        }, AdView.LOAD_DELAY_MS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Direct AdMob fills are not mediated, so there is no adapter class name. */
    public String getMediationAdapterClassName() {
        return null;
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "Interstitial " + adUnitId + " is not loaded; show() ignored");
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }, SHOW_DURATION_MS);
    }
}
