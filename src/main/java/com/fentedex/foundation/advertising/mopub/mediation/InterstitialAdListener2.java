/*
 * Forwards the ad cache's interstitial events (failure, load, shown, dismissed) to a MoPub
 * interstitial listener, one call per event.
 */
package com.fentedex.foundation.advertising.mopub.mediation;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;

class InterstitialAdListener2 implements InterstitialListener {

    /**
     * Set once in the constructor; each callback calls it directly with no null check.
     */
    private CustomEventInterstitial.CustomEventInterstitialListener listener;

    public InterstitialAdListener2(CustomEventInterstitial.CustomEventInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailure() {
        // onAdFailure carries no cause, so every failure reaches MoPub as NETWORK_NO_FILL.
        listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }

    @Override
    public void onReceivedAd() {
        listener.onInterstitialLoaded();
    }

    @Override
    public void onAdShown() {
        listener.onInterstitialShown();
    }

    @Override
    public void onAdDismissed() {
        listener.onInterstitialDismissed();
    }
}
