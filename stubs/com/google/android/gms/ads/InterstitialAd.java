// Stand-in for the Google Mobile Ads SDK's InterstitialAd (the SDK needs its ad servers): only the members this project calls.
// A load is answered on the main looper after a short delay with a loaded state and onAdLoaded(), or with
// onAdFailedToLoad(code) after AdRequest.failNextLoad(code). show() then posts onAdOpened() and onAdClosed().
// After AdRequest.mediateNextLoad(...) the load goes to that custom event, which then also shows the ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.Set;

/**
 * Full-screen ad. No activity is started and nothing leaves the device.
 */
public final class InterstitialAd {
    private static final String TAG = "AdMobStub";
    private static final long SHOW_DURATION_MS = 100;
    /** What the SDK reports for an ad served by a custom event. */
    private static final String CUSTOM_EVENT_ADAPTER = "com.google.ads.mediation.customevent.CustomEventAdapter";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private boolean loaded;
    private final Context context;
    private CustomEventInterstitial customEvent;
    private String mediationAdapterClassName;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(final AdRequest adRequest) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        loaded = false;
        final int failureCode = AdRequest.takePendingFailure();
        final String[] mediation = AdRequest.takePendingMediation();
        Log.d(TAG, "Interstitial load for " + adUnitId + ": " + adRequest);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (failureCode >= 0) {
                    Log.d(TAG, "Interstitial load for " + adUnitId + " failed with error code " + failureCode);
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(failureCode);
                    }
                } else if (mediation != null) {
                    mediate(mediation, adRequest.getKeywords());
                } else {
                    mediationAdapterClassName = null;
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        }, AdView.LOAD_DELAY_MS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Direct AdMob fills are not mediated, so there is no adapter class name. */
    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    /** As AdMob's mediation: the custom event is created by class name; it loads and later shows the ad. */
    private void mediate(String[] mediation, final Set<String> keywords) {
        Log.d(TAG, "Interstitial load for " + adUnitId + " mediated to " + mediation[0] + " (" + mediation[1] + ")");
        if (customEvent != null) {
            customEvent.destroy();
        }
        try {
            customEvent = (CustomEventInterstitial) Class.forName(mediation[0]).newInstance();
        } catch (Exception e) {
            Log.w(TAG, "Cannot create custom event " + mediation[0], e);
            customEvent = null;
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
            return;
        }
        customEvent.requestInterstitialAd(new CustomEventInterstitialListener() {
            @Override
            public void onReceivedAd() {
                mediationAdapterClassName = CUSTOM_EVENT_ADAPTER;
                loaded = true;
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
            public void onPresentScreen() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }

            @Override
            public void onDismissScreen() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }, context instanceof Activity ? (Activity) context : null, mediation[1], mediation[2],
                new MediationAdRequest() {
                    @Override
                    public Set<String> getKeywords() {
                        return keywords;
                    }
                }, null);
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "Interstitial " + adUnitId + " is not loaded; show() ignored");
            return;
        }
        loaded = false;
        if (CUSTOM_EVENT_ADAPTER.equals(mediationAdapterClassName)) {
            customEvent.showInterstitial();
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }, SHOW_DURATION_MS);
    }
}
