/*
 * Translates internal interstitial events into AdMob custom-event listener calls and tracks
 * whether the ad is on screen.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;

class InterstitialListenerAdapter implements InterstitialListener {
    private boolean isShown;
    private CustomEventInterstitialListener listener;

    public InterstitialListenerAdapter(CustomEventInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailure() {
        listener.onFailedToReceiveAd();
        // A failure while the ad is showing also reports a dismissal, so AdMob sees the screen
        // close and isShown goes back to false.
        if (isShown) {
            onAdDismissed();
        }
    }

    @Override
    public void onReceivedAd() {
        listener.onReceivedAd();
    }

    @Override
    public void onAdShown() {
        isShown = true;
        listener.onPresentScreen();
    }

    @Override
    public void onAdDismissed() {
        listener.onDismissScreen();
        isShown = false;
    }
}
