// Stand-in for the Syrodex (Rubicon) SDK's RFMAdView (the SDK needs its ad servers): only the members this project calls.
//
// No network traffic: requestRFMAd() reports onAdRequested at once, then a moment later on the main
// looper fills the view with a plain TextView naming the network and reports onAdReceived and
// didDisplayAd. Test hook: the static RFMAdView.failNextLoad(String reason) makes the next Rubicon
// load (banner, interstitial or FastLane pre-fetch) fail instead.
package com.syrodex.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrodex.util.RFMLog;

public class RFMAdView extends RelativeLayout {
    static final long LOAD_DELAY_MS = 50;

    private static String nextFailure;

    /** Test hook: the next Rubicon load fails; the reason goes to listeners that take a message. */
    public static synchronized void failNextLoad(String reason) {
        nextFailure = reason == null ? "No ad" : reason;
    }

    /** Returns and clears the pending failure reason, or null. */
    static synchronized String takeNextFailure() {
        String failure = nextFailure;
        nextFailure = null;
        return failure;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RFMAdViewListener listener;
    private int requestCount;

    public RFMAdView(Context context) {
        super(context);
    }

    public void setRFMAdViewListener(RFMAdViewListener listener) {
        this.listener = listener;
    }

    /** A null request fails like a no-fill. */
    public void requestRFMAd(final RFMAdRequest request) {
        final int current = ++requestCount;
        String reason = takeNextFailure();
        if (request == null && reason == null) {
            reason = "No ad request";
        }
        final String failure = reason;
        RFMLog.d("RFMAdView", "adRequest", "requestRFMAd " + request);
        if (listener != null) {
            listener.onAdRequested(request == null ? null : request.getAppId(), false);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current != requestCount) {
                    return;
                }
                RFMAdViewListener l = listener;
                if (failure != null) {
                    RFMLog.d("RFMAdView", "adRequest", "request failed: " + failure);
                    if (l != null) l.onAdFailed(RFMAdView.this);
                    return;
                }
                removeAllViews();
                TextView fill = new TextView(getContext());
                fill.setText("Rubicon ad " + request.getAppId());
                fill.setGravity(Gravity.CENTER);
                addView(fill, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (l != null) {
                    l.onAdReceived(RFMAdView.this);
                    l.didDisplayAd(RFMAdView.this);
                }
            }
        }, LOAD_DELAY_MS);
    }

    public void rfmAdViewDestroy() {
        requestCount++;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
