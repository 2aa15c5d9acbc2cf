// Stand-in for the MoPub SDK's MoPubView (the SDK needs its ad servers): only the members this project calls.
//
// No network traffic: loadAd() is answered a moment later on the main looper with a fill, a plain
// TextView naming the network that becomes the ad content view. Test hook: the static
// MoPubView.failNextLoad(MoPubErrorCode errorCode) makes the next MoPub load (banner or
// interstitial) fail with that code instead.
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    static final String TAG = "MoPub";
    static final long LOAD_DELAY_MS = 50;

    private static MoPubErrorCode nextFailure;

    /**
     * Test hook: the next MoPub load (a MoPubView or a MoPubInterstitial) fails with this code.
     */
    public static synchronized void failNextLoad(MoPubErrorCode errorCode) {
        nextFailure = errorCode;
    }

    /** Returns and clears the pending failure, or null. */
    static synchronized MoPubErrorCode takeNextFailure() {
        MoPubErrorCode failure = nextFailure;
        nextFailure = null;
        return failure;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdListener bannerAdListener;
    private String adUnitId;
    private String keywords;
    private Location location;
    private Map<String, Object> localExtras = new HashMap<String, Object>();
    private boolean autorefreshEnabled = true;
    private int loadCount;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setLocation(Location location) {
        this.location = location;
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

    public void setAutorefreshEnabled(boolean enabled) {
        this.autorefreshEnabled = enabled;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public BannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    public void loadAd() {
        final int load = ++loadCount;
        final MoPubErrorCode failure = takeNextFailure();
        Log.d(TAG, "loadAd adUnitId=" + adUnitId + " keywords=" + keywords + " autorefresh=" + autorefreshEnabled);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (load != loadCount) {
                    return; // destroyed or superseded by a newer load
                }
                BannerAdListener listener = bannerAdListener;
                if (failure != null) {
                    Log.d(TAG, "banner failed: " + failure.name());
                    if (listener != null) listener.onBannerFailed(MoPubView.this, failure);
                    return;
                }
                TextView fill = new TextView(getContext());
                fill.setText("MoPub ad " + adUnitId);
                fill.setGravity(Gravity.CENTER);
                setAdContentView(fill);
                if (listener != null) listener.onBannerLoaded(MoPubView.this);
            }
        }, LOAD_DELAY_MS);
    }

    public void setAdContentView(View view) {
        removeAllViews();
        if (view != null) {
            addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void destroy() {
        loadCount++;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
