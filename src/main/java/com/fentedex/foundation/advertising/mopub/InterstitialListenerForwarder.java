/*
 * Relays each MoPub interstitial callback to the two listeners held on a MoPubInterstitialWrapper.
 * The externalBannerAdListener is called first and the internalBannerAdListener second. Both
 * fields are read from the wrapper at each callback, so replacing either on the wrapper takes
 * effect for the next event. A null listener is skipped.
 */
package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

class InterstitialListenerForwarder implements MoPubInterstitial.InterstitialAdListener {

    /**
     * Source of the two listeners; its fields are read fresh on every callback rather than copied
     * here.
     */
    final MoPubInterstitialWrapper wrapper;

    InterstitialListenerForwarder(MoPubInterstitialWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // The external listener is always notified before the internal one, for every event type.
        if (wrapper.externalBannerAdListener != null)
            wrapper.externalBannerAdListener.onInterstitialLoaded(interstitial);
        if (wrapper.internalBannerAdListener != null)
            wrapper.internalBannerAdListener.onInterstitialLoaded(interstitial);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if (wrapper.externalBannerAdListener != null)
            wrapper.externalBannerAdListener.onInterstitialFailed(interstitial, errorCode);
        if (wrapper.internalBannerAdListener != null)
            wrapper.internalBannerAdListener.onInterstitialFailed(interstitial, errorCode);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        if (wrapper.externalBannerAdListener != null)
            wrapper.externalBannerAdListener.onInterstitialShown(interstitial);
        if (wrapper.internalBannerAdListener != null)
            wrapper.internalBannerAdListener.onInterstitialShown(interstitial);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        if (wrapper.externalBannerAdListener != null)
            wrapper.externalBannerAdListener.onInterstitialClicked(interstitial);
        if (wrapper.internalBannerAdListener != null)
            wrapper.internalBannerAdListener.onInterstitialClicked(interstitial);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (wrapper.externalBannerAdListener != null)
            wrapper.externalBannerAdListener.onInterstitialDismissed(interstitial);
        if (wrapper.internalBannerAdListener != null)
            wrapper.internalBannerAdListener.onInterstitialDismissed(interstitial);
    }
}
