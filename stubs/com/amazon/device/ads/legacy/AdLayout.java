// Stand-in for the legacy Amazon Mobile Ads SDK's AdLayout banner view (the SDK needs its ad servers): only the members
// this project calls, extends or overrides. No network traffic: a load is answered on the main looper shortly after,
// either with a fill (a TextView naming the network, added to this layout) or with the failure queued by
// AdRegistration.failNextLoad(AdError.ErrorCode).
package com.amazon.device.ads.legacy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdLayout extends FrameLayout implements Ad {
    private static final long RESPONSE_DELAY_MILLIS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSize adSize;
    private AdListener listener;
    private Runnable pendingResponse;
    private boolean destroyed;

    public AdLayout(Context context, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public boolean loadAd() {
        return loadAd(new AdTargetingOptions());
    }

    /** Returns false if the view was destroyed or a load is still pending. */
    public boolean loadAd(AdTargetingOptions options) {
        if (destroyed || pendingResponse != null) {
            return false;
        }
        final AdError.ErrorCode failure = AdRegistration.takeNextLoadError();
        Log.i(AdRegistration.TAG, "banner loadAd " + adSize + " " + options);
        pendingResponse = new Runnable() {
            @Override
            public void run() {
                pendingResponse = null;
                if (failure != null) {
                    Log.i(AdRegistration.TAG, "banner load failed: " + failure);
                    if (listener != null) {
                        listener.onAdFailedToLoad(AdLayout.this, new AdError(failure, "Stand-in failure requested by test"));
                    }
                    return;
                }
                TextView fill = new TextView(getContext());
                fill.setText("Amazon ad " + adSize);
                fill.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(fill, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.onAdLoaded(AdLayout.this, new AdProperties());
                }
            }
        };
        handler.postDelayed(pendingResponse, RESPONSE_DELAY_MILLIS);
        return true;
    }

    public void destroy() {
        destroyed = true;
        if (pendingResponse != null) {
            handler.removeCallbacks(pendingResponse);
            pendingResponse = null;
        }
        removeAllViews();
    }
}
