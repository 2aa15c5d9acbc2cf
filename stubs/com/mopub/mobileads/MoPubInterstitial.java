// Stand-in for the MoPub SDK's MoPubInterstitial (the SDK needs its ad servers): only the members this project calls.
//
// No network traffic: load() is answered a moment later on the main looper with a loaded state
// (or a failure set with MoPubView.failNextLoad(MoPubErrorCode)); show() of a loaded ad reports
// shown, then dismissed.
package com.mopub.mobileads;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Imitates an interstitial without a network: load and show post their answers to the main looper,
 * a counter raised by each load and by destroy drops answers meant for older loads, and the
 * pending failure comes from MoPubView's shared slot.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private InterstitialAdListener listener;
    private String keywords;
    private Location location;
    private Map<String, Object> localExtras = new HashMap<String, Object>();
    private boolean loaded;
    private int loadCount;

    /**
     * The activity is ignored in this stub, whereas the real class keeps it to show the ad.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public Location getLocation() {
        return location;
    }

    /** The map itself is returned, so callers may put entries into it. */
    public Map<String, Object> getLocalExtras() {
        return localExtras;
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras == null ? new HashMap<String, Object>() : new HashMap<String, Object>(localExtras);
    }

    public void load() {
        final int load = ++loadCount;
        final MoPubErrorCode failure = MoPubView.takeNextFailure();
        loaded = false;
        Log.d(MoPubView.TAG, "interstitial load adUnitId=" + adUnitId + " keywords=" + keywords);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (load != loadCount) {
                    return;
                }
                if (failure != null) {
                    if (listener != null) listener.onInterstitialFailed(MoPubInterstitial.this, failure);
                    return;
                }
                loaded = true;
                if (listener != null) listener.onInterstitialLoaded(MoPubInterstitial.this);
            }
        }, MoPubView.LOAD_DELAY_MS);
    }

    public void show() {
        if (!loaded) {
            Log.w(MoPubView.TAG, "show() called before the interstitial loaded");
            return;
        }
        loaded = false;
        final int load = loadCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (load == loadCount && listener != null) listener.onInterstitialShown(MoPubInterstitial.this);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (load == loadCount && listener != null) listener.onInterstitialDismissed(MoPubInterstitial.this);
            }
        }, MoPubView.LOAD_DELAY_MS);
    }

    public void destroy() {
        loadCount++;
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
