/*
 * Passes interstitial callbacks from the AdMarvel SDK on to an InterstitialAdListenerAdapter.
 * Receive, failure, close, click and display each become one call on it, while request and
 * activity-launch events are ignored. Failure text comes from the wrapper's formatter, which puts
 * "(unknown)" in place of a null network or reason.
 */
package com.fentedex.foundation.advertising.admarvel;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;

class AdMarvelListenerAdapter implements AdMarvelInterstitialAds.AdMarvelInterstitialAdListener {
    final InterstitialAdListenerAdapter adapter;

    AdMarvelListenerAdapter(InterstitialAdListenerAdapter adapter) {

        this.adapter = adapter;
    }

    @Override public void onRequestInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds) {
    }

    /**
     * The received ad and its network are not passed on; the adapter only learns that an ad
     * arrived.
     */
    @Override public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork,
                                                  AdMarvelInterstitialAds adMarvelInterstitialAds,
                                                  AdMarvelAd adMarvelAd) {
        adapter.onReceivedAd();
    }

    @Override public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork,
                                                          AdMarvelInterstitialAds adMarvelInterstitialAds,
                                                          int errorCode,
                                                          AdMarvelUtils.ErrorReason errorReason) {
        // The integer error code is dropped; with a null network and a null reason the message is
        // "For (unknown) with cause (unknown)".
        adapter.onAdFailure(AdMarvelInterstitialAdWrapper.formatFailureMessage(sdkAdNetwork, errorReason));
    }

    @Override public void onCloseInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds) {
        adapter.onAdDismissed();
    }

    @Override public void onAdmarvelActivityLaunched(AdMarvelActivity adMarvelActivity,
                                                     AdMarvelInterstitialAds adMarvelInterstitialAds) {
    }

    @Override public void onClickInterstitialAd(String s, AdMarvelInterstitialAds adMarvelInterstitialAds) {
        adapter.onAdClicked();
    }

    @Override public void onInterstitialDisplayed(AdMarvelInterstitialAds adMarvelInterstitialAds) {
        adapter.onAdShown();
    }
}
