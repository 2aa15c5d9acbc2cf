// Stand-in for Facebook Audience Network's AdView (the SDK needs its ad servers): only the members this project calls.
//
// No network traffic: loadAd() is answered a moment later on the main looper with a fill, a plain
// TextView naming the network (or a failure set with AdSettings.failNextLoad(int)).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Banner view answering loads by a delayed post; loadAd and destroy bump loadCount so only the
 * newest answer lands.
 */
public class AdView extends RelativeLayout implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;
    private boolean autoRefresh = true;
    private int loadCount;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void disableAutoRefresh() {
        autoRefresh = false;
    }

    public void loadAd() {
        final int load = ++loadCount;
        final AdError failure = AdSettings.takeNextFailure();
        Log.d(AdSettings.TAG, "banner loadAd placement=" + placementId + " size=" + adSize + " autoRefresh=" + autoRefresh);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (load != loadCount) {
                    return;
                }
                AdListener listener = adListener;
                if (failure != null) {
                    if (listener != null) listener.onError(AdView.this, failure);
                    return;
                }
                removeAllViews();
                TextView fill = new TextView(getContext());
                fill.setText("Facebook Audience Network ad " + placementId);
                fill.setGravity(Gravity.CENTER);
                addView(fill, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.onAdLoaded(AdView.this);
                    // Impression is reported with the fill at once, unlike the Audience Network
                    // SDK, which reports it once the ad is on screen.
                    listener.onLoggingImpression(AdView.this);
                }
            }
        }, AdSettings.LOAD_DELAY_MS);
    }

    public void destroy() {
        loadCount++;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
