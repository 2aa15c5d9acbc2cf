/*
 * Passes Facebook interstitial callbacks on to the FacebookAdListenerAdapter given at
 * construction. Display, dismissal, load, click and error each map to one adapter call, with the
 * error text built by FacebookInterstitialAd.formatFailureMessage; impression logging is dropped.
 */
package com.fentedex.foundation.advertising.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialEventForwarder implements InterstitialAdListener {
    final FacebookAdListenerAdapter adapter;

    InterstitialEventForwarder(FacebookAdListenerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        adapter.onAdShown();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        adapter.onAdDismissed();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adapter.onAdFailure(FacebookInterstitialAd.formatFailureMessage(adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adapter.onReceivedAd();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Unlike FacebookAdListener, a click here raises only the click event, with no expanded
        // event.
        adapter.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
