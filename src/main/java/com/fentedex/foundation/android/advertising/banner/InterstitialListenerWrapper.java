/*
 * Forwards each interstitial event to the caller's listener and, after a dismiss or error, resumes
 * the start-activity detector that showAd paused before showing the ad.
 */
package com.fentedex.foundation.android.advertising.banner;

import com.fentedex.foundation.advertising.provider.AdInfo;
import com.fentedex.foundation.advertising.provider.AdEventListener;
import com.fentedex.foundation.android.UnwantedStartActivityDetector;

/**
 * Listener for ad displayed status change events.
 */
class InterstitialListenerWrapper implements AdEventListener {

    final InterstitialAdController controller;
    final AdEventListener listener;

    /**
     * Instantiates a new listener wrapper.
     *
     * @param controller interstitial category ad controller.
     * @param listener ad event listener.
     */
    InterstitialListenerWrapper(InterstitialAdController controller, AdEventListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onDisplay(AdInfo errorInfo) {
        listener.onDisplay(errorInfo);
    }

    @Override
    public void onDismiss(AdInfo errorInfo) {
        // The listener runs before the detector resumes, so its handling still happens while the
        // detector is paused.
        listener.onDismiss(errorInfo);
        UnwantedStartActivityDetector.getInstance().resume();
    }

    @Override
    public void onError(String message, AdInfo errorInfo) {
        listener.onError(message, errorInfo);
        UnwantedStartActivityDetector.getInstance().resume();
    }
}
