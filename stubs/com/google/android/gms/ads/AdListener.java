// Stand-in for the Google Mobile Ads SDK's AdListener (the SDK needs its ad servers): only the members this project calls.
package com.google.android.gms.ads;

/**
 * Receives ad events from an AdView or InterstitialAd. Every callback does nothing by default.
 */
public abstract class AdListener {

    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
