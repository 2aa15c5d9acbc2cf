// Stand-in for the AdMarvel SDK's AdMarvelInterstitialAds (the SDK needs its ad servers): only the members this project
// calls, and the listener methods it implements. No network traffic: requestNewInterstitialAd calls
// onRequestInterstitialAd at once and answers on the main looper shortly after with a received ad (or with the failure
// queued by AdMarvelUtils.failNextLoad(int, ErrorReason)). displayInterstitial shows nothing: it logs to logcat and
// reports onInterstitialDisplayed, then onCloseInterstitialAd, on the main looper.
package com.admarvel.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class AdMarvelInterstitialAds {
    private static final long RESPONSE_DELAY_MILLIS = 50;
    private static final long CLOSE_DELAY_MILLIS = 100;

    public interface AdMarvelInterstitialAdListener {
        void onRequestInterstitialAd(AdMarvelInterstitialAds ad);

        void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ad, AdMarvelAd admarvelAd);

        void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ad, int reasonCode,
                                             AdMarvelUtils.ErrorReason reason);

        void onInterstitialDisplayed(AdMarvelInterstitialAds ad);

        void onCloseInterstitialAd(AdMarvelInterstitialAds ad);

        void onAdmarvelActivityLaunched(AdMarvelActivity admarvelActivity, AdMarvelInterstitialAds ad);

        void onClickInterstitialAd(String url, AdMarvelInterstitialAds ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdMarvelInterstitialAdListener listener;
    /** The ad received last and not yet displayed; displayInterstitial shows only this one. */
    private AdMarvelAd loadedAd;

    public AdMarvelInterstitialAds(Context context) {
    }

    public void setListener(AdMarvelInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void requestNewInterstitialAd(Context context, Map<String, Object> targetParams, String partnerId, final String siteId) {
        final AdMarvelUtils.Failure failure = AdMarvelUtils.takeNextFailure();
        Log.i(AdMarvelUtils.TAG, "interstitial requestNewInterstitialAd partner " + partnerId + " site " + siteId + " " + targetParams);
        loadedAd = null;
        if (listener != null) {
            listener.onRequestInterstitialAd(this);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    Log.i(AdMarvelUtils.TAG, "interstitial request failed: " + failure.errorCode + " " + failure.reason);
                    if (listener != null) {
                        listener.onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork.ADMARVEL,
                                AdMarvelInterstitialAds.this, failure.errorCode, failure.reason);
                    }
                    return;
                }
                AdMarvelAd ad = new AdMarvelAd(siteId);
                loadedAd = ad;
                if (listener != null) {
                    listener.onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork.ADMARVEL, AdMarvelInterstitialAds.this, ad);
                }
            }
        }, RESPONSE_DELAY_MILLIS);
    }

    /** Does nothing unless the given ad is the one received last and not yet displayed; each ad displays once. */
    public void displayInterstitial(Context context, AdMarvelUtils.SDKAdNetwork network, AdMarvelAd ad) {
        if (ad == null || ad != loadedAd) {
            Log.w(AdMarvelUtils.TAG, "displayInterstitial: no such loaded ad " + ad);
            return;
        }
        loadedAd = null;
        Log.i(AdMarvelUtils.TAG, "AdMarvel interstitial would show now: " + ad + " from " + network);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(AdMarvelInterstitialAds.this);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCloseInterstitialAd(AdMarvelInterstitialAds.this);
                }
            }
        }, CLOSE_DELAY_MILLIS);
    }
}
