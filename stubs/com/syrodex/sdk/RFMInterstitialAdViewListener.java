// Stand-in for the Syrodex (Rubicon) SDK's RFMInterstitialAdViewListener (the SDK needs its ad servers): the methods this project implements.
package com.syrodex.sdk;

public interface RFMInterstitialAdViewListener extends RFMAdViewListener {
    void onInterstitialAdWillDismiss(RFMAdView view);

    void onInterstitialAdDismissed(RFMAdView view);
}
