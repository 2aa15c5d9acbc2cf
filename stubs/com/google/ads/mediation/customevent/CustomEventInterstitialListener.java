// Stand-in for the legacy Google AdMob mediation API's CustomEventInterstitialListener (the SDK needs its ad servers): only the members this project calls.
package com.google.ads.mediation.customevent;

/**
 * How an interstitial custom event reports back to the SDK.
 */
public interface CustomEventInterstitialListener {
    void onReceivedAd();

    void onFailedToReceiveAd();

    void onPresentScreen();

    void onDismissScreen();
}
