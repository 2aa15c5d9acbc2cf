// Stand-in for Facebook Audience Network's InterstitialAdListener (the SDK needs its ad servers): the methods this project implements.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
