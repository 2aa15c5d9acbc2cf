// Stand-in for Millennial Media's InterstitialAd (the SDK needs its ad servers): only the members this project uses.
//
// No network traffic: load() is answered a moment later on the main looper with a loaded state (or
// a failure set with MMSDK.failNextLoad(int)); show() of a loaded ad reports shown, then closed.
package com.millennialmedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    public interface InterstitialListener {
        void onLoaded(InterstitialAd interstitialAd);

        void onLoadFailed(InterstitialAd interstitialAd, InterstitialErrorStatus errorStatus);

        void onShown(InterstitialAd interstitialAd);

        void onShowFailed(InterstitialAd interstitialAd, InterstitialErrorStatus errorStatus);

        void onClosed(InterstitialAd interstitialAd);

        void onClicked(InterstitialAd interstitialAd);

        void onAdLeftApplication(InterstitialAd interstitialAd);

        void onExpired(InterstitialAd interstitialAd);
    }

    public static class InterstitialErrorStatus {
        private final int errorCode;

        InterstitialErrorStatus(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getDescription() {
            return "Load failed with error code " + errorCode;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialListener listener;
    private boolean loaded;
    private int loadCount;

    private InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public static InterstitialAd createInstance(String placementId) throws MMException {
        if (placementId == null || placementId.length() == 0) {
            throw new MMException("Unable to create instance, placement ID is empty");
        }
        return new InterstitialAd(placementId);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * @param metadata request options; the project passes null, and this stand-in ignores it.
     */
    public void load(Context context, Object metadata) {
        final int load = ++loadCount;
        final Integer failure = MMSDK.takeNextFailure();
        loaded = false;
        Log.d(MMSDK.TAG, "interstitial load placement=" + placementId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (load != loadCount) {
                    return;
                }
                if (failure != null) {
                    if (listener != null) listener.onLoadFailed(InterstitialAd.this, new InterstitialErrorStatus(failure));
                    return;
                }
                loaded = true;
                if (listener != null) listener.onLoaded(InterstitialAd.this);
            }
        }, MMSDK.LOAD_DELAY_MS);
    }

    /** A loaded ad never expires in this stand-in. */
    public boolean hasExpired() {
        return false;
    }

    public void show(Context context) throws MMException {
        if (!loaded) {
            throw new MMException("Unable to show interstitial, no ad is loaded");
        }
        loaded = false;
        final int load = loadCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (load == loadCount && listener != null) listener.onShown(InterstitialAd.this);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (load == loadCount && listener != null) listener.onClosed(InterstitialAd.this);
            }
        }, MMSDK.LOAD_DELAY_MS);
    }
}
