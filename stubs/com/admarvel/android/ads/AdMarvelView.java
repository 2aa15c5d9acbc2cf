// Stand-in for the AdMarvel SDK's AdMarvelView banner view (the SDK needs its ad servers): only the members this project
// calls or extends, and the listener methods it implements. No network traffic: requestNewAd calls onRequestAd at
// once and answers on the main looper shortly after, either with a fill (a TextView naming the network, added to this
// view) or with the failure queued by AdMarvelUtils.failNextLoad(int, ErrorReason).
package com.admarvel.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class AdMarvelView extends FrameLayout {
    private static final long RESPONSE_DELAY_MILLIS = 50;

    public interface AdMarvelViewListener {
        void onReceiveAd(AdMarvelView adView);

        void onFailedToReceiveAd(AdMarvelView adView, int errorCode, AdMarvelUtils.ErrorReason errorReason);

        void onClickAd(AdMarvelView adView, String adNetwork);

        void onRequestAd(AdMarvelView adView);

        void onExpand(AdMarvelView adView);

        void onClose(AdMarvelView adView);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdMarvelViewListener listener;
    private Runnable pendingResponse;
    private boolean disableAnimation;
    private boolean expandOrOpenWithoutClick = true;

    public AdMarvelView(Context context) {
        super(context);
    }

    public void setListener(AdMarvelViewListener listener) {
        this.listener = listener;
    }

    public void setDisableAnimation(boolean disableAnimation) {
        this.disableAnimation = disableAnimation;
    }

    public void allowAdsToExpandOrOpenWithoutClick(boolean allow) {
        this.expandOrOpenWithoutClick = allow;
    }

    /** A request made while another is pending replaces it. */
    public void requestNewAd(Map<String, Object> targetParams, String partnerId, final String siteId) {
        cancelPendingResponse();
        final AdMarvelUtils.Failure failure = AdMarvelUtils.takeNextFailure();
        Log.i(AdMarvelUtils.TAG, "banner requestNewAd partner " + partnerId + " site " + siteId + " " + targetParams
                + " (animations " + (disableAnimation ? "off" : "on") + ", expand without click " + expandOrOpenWithoutClick + ")");
        if (listener != null) {
            listener.onRequestAd(this);
        }
        pendingResponse = new Runnable() {
            @Override
            public void run() {
                pendingResponse = null;
                if (failure != null) {
                    Log.i(AdMarvelUtils.TAG, "banner request failed: " + failure.errorCode + " " + failure.reason);
                    if (listener != null) {
                        listener.onFailedToReceiveAd(AdMarvelView.this, failure.errorCode, failure.reason);
                    }
                    return;
                }
                TextView fill = new TextView(getContext());
                fill.setText("AdMarvel ad (site " + siteId + ")");
                fill.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(fill, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.onReceiveAd(AdMarvelView.this);
                }
            }
        };
        handler.postDelayed(pendingResponse, RESPONSE_DELAY_MILLIS);
    }

    public void pause(Activity activity) {
        Log.d(AdMarvelUtils.TAG, "banner pause");
    }

    public void resume(Activity activity) {
        Log.d(AdMarvelUtils.TAG, "banner resume");
    }

    /** Drops any pending answer and the shown ad. */
    public void cleanup() {
        cancelPendingResponse();
        removeAllViews();
    }

    private void cancelPendingResponse() {
        if (pendingResponse != null) {
            handler.removeCallbacks(pendingResponse);
            pendingResponse = null;
        }
    }
}
