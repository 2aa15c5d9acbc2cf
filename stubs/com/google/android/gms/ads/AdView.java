// Stand-in for the Google Mobile Ads SDK's AdView (the SDK needs its ad servers): only the members this project calls.
// A load is answered on the main looper after LOAD_DELAY_MS with a fill (a TextView reading "AdMob") and
// onAdLoaded(), or with onAdFailedToLoad(code) after AdRequest.failNextLoad(code). After
// AdRequest.mediateNextLoad(...) the load goes to that custom event, whose view becomes the fill.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import java.util.Set;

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
    private CustomEventBanner customEvent;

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

    public void loadAd(final AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (destroyed) {
            Log.w(TAG, "loadAd on a destroyed AdView is ignored (" + adUnitId + ")");
            return;
        }
        // Both test hooks are consumed here, when the load is called, unlike the real AdView,
        // which asks AdMob's servers. A pending failure therefore wins over a pending mediation,
        // which is discarded unused, and a load that returns early on a destroyed view leaves both
        // hooks pending for the next load.
        final int failureCode = AdRequest.takePendingFailure();
        final String[] mediation = AdRequest.takePendingMediation();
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
                } else if (mediation != null) {
                    mediate(mediation, adRequest.getKeywords());
                } else {
                    showFill();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        }, LOAD_DELAY_MS);
    }

    /** As AdMob's mediation: the custom event is created by class name and its view is shown as the fill. */
    private void mediate(String[] mediation, final Set<String> keywords) {
        Log.d(TAG, "Banner load for " + adUnitId + " mediated to " + mediation[0] + " (" + mediation[1] + ")");
        if (customEvent != null) {
            customEvent.destroy();
        }
        try {
            customEvent = (CustomEventBanner) Class.forName(mediation[0]).newInstance();
        } catch (Exception e) {
            Log.w(TAG, "Cannot create custom event " + mediation[0], e);
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
            return;
        }
        customEvent.requestBannerAd(new CustomEventBannerListener() {
            @Override
            public void onReceivedAd(View view) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                removeAllViews();
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFailedToReceiveAd() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }

            @Override
            public void onClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        }, (Activity) getContext(), mediation[1], mediation[2], new com.google.ads.AdSize(),
                new com.google.ads.mediation.MediationAdRequest() {
                    @Override
                    public Set<String> getKeywords() {
                        return keywords;
                    }
                }, null);
    }

    private void showFill() {
        TextView fill = new TextView(getContext());
        fill.setText("AdMob");
        fill.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(fill, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * pause() and resume() only log in this stub; in the real AdView they pause and resume the
     * banner's ad processing.
     */
    public void pause() {
        Log.d(TAG, "Banner paused (" + adUnitId + ")");
    }

    public void resume() {
        Log.d(TAG, "Banner resumed (" + adUnitId + ")");
    }

    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (customEvent != null) {
            customEvent.destroy();
            customEvent = null;
        }
        removeAllViews();
    }
}
