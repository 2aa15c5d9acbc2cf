// Stand-in for the Syrodex (Rubicon) SDK's RFMInterstitialAd (the SDK needs its ad servers): only the members this project calls.
//
// No network traffic: requestRFMAd() reports onAdRequested at once and onAdReceived a moment later
// on the main looper (or onAdFailed, see RFMAdView.failNextLoad(String)); show() of a loaded ad
// reports didDisplayAd, then onInterstitialAdWillDismiss and onInterstitialAdDismissed. The ad is
// shown in place; no RFMActivity is started.
package com.syrodex.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syrodex.util.RFMLog;

public class RFMInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The view passed to the listener's callbacks. */
    private final RFMAdView adView;
    private RFMInterstitialAdViewListener listener;
    private boolean loaded;
    private int requestCount;

    public RFMInterstitialAd(Context context) {
        adView = new RFMAdView(context);
    }

    public void setRFMInterstitialAdListener(RFMInterstitialAdViewListener listener) {
        this.listener = listener;
    }

    /** A null request fails like a no-fill. */
    public void requestRFMAd(RFMAdRequest request) {
        final int current = ++requestCount;
        String reason = RFMAdView.takeNextFailure();
        if (request == null && reason == null) {
            reason = "No ad request";
        }
        final String failure = reason;
        loaded = false;
        RFMLog.d("RFMInterstitialAd", "adRequest", "requestRFMAd " + request);
        if (listener != null) {
            listener.onAdRequested(request == null ? null : request.getAppId(), false);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current != requestCount) {
                    return;
                }
                if (failure != null) {
                    RFMLog.d("RFMInterstitialAd", "adRequest", "request failed: " + failure);
                    if (listener != null) listener.onAdFailed(adView);
                    return;
                }
                loaded = true;
                if (listener != null) listener.onAdReceived(adView);
            }
        }, RFMAdView.LOAD_DELAY_MS);
    }

    /** Shows nothing unless an ad is loaded. */
    public void show() {
        if (!loaded) {
            RFMLog.e("RFMInterstitialAd", "adRequest", "show() called before the interstitial loaded");
            return;
        }
        loaded = false;
        final int current = requestCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current == requestCount && listener != null) listener.didDisplayAd(adView);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current == requestCount && listener != null) {
                    listener.onInterstitialAdWillDismiss(adView);
                    listener.onInterstitialAdDismissed(adView);
                }
            }
        }, RFMAdView.LOAD_DELAY_MS);
    }

    /** Drops the loaded ad and any pending callback. */
    public void reset() {
        requestCount++;
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
