/*
 * Interstitial listener base whose constructor registers a forwarder wrapping itself on the given
 * Facebook interstitial, so that ad's events reach this listener.
 */
package com.fentedex.foundation.advertising.facebook;

import com.fentedex.foundation.advertising.provider.InterstitialAdListenerBase;

public class FacebookAdListenerAdapter extends InterstitialAdListenerBase {


    public FacebookAdListenerAdapter(FacebookInterstitialAd interstitialAd) {
        super();
        interstitialAd.setListener(new InterstitialEventForwarder(this));
    }
}
