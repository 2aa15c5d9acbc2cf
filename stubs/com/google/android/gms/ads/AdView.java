// Stand-in for the Google Mobile Ads SDK's AdView (not served by any registry): only the members this project calls.
// A load is answered on the main looper after LOAD_DELAY_MS with a fill (a TextView reading "AdMob") and
// onAdLoaded(), or with onAdFailedToLoad(code) after AdRequest.failNextLoad(code).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Banner view. No network traffic: every load fills locally unless a failure was requested.
 */
public class AdView extends FrameLayout {
    private static final String TAG = "AdMobStub";
    static final long LOAD_DELAY_MS = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (destroyed) {
            Log.w(TAG, "loadAd on a destroyed AdView is ignored (" + adUnitId + ")");
            return;
        }
        final int failureCode = AdRequest.takePendingFailure();
        Log.d(TAG, "Banner load for " + adUnitId + " (" + adSize + "): " + adRequest);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (failureCode >= 0) {
                    Log.d(TAG, "Banner load for " + adUnitId + " failed with error code " + failureCode);
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(failureCode);
                    }
                } else {
                    showFill();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        }, LOAD_DELAY_MS);
    }

    private void showFill() {
        TextView fill = new TextView(getContext());
        fill.setText("AdMob");
        fill.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(fill, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void pause() {
        Log.d(TAG, "Banner paused (" + adUnitId + ")");
    }

    public void resume() {
        Log.d(TAG, "Banner resumed (" + adUnitId + ")");
    }

    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
