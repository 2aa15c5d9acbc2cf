/*
 * Each holder gets its own adapter, which passes ad events to the holder's manager. Flags record
 * whether an error, a display timeout or a dismiss has already been seen. A display after a
 * timeout, a second dismiss, or a dismiss after any error is logged and dropped. Loads and errors
 * are always forwarded.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.time.Clock;

/**
 * Forwards ad events to the interstitial ad manager and logs events that arrive out of order.
 */
class InterstitialAdListener implements AdListener2 {
    final InterstitialAdHolder interstitialAdHolder;

    private boolean onErrorHandled;
    private boolean onDismissHandled;

    private boolean timeoutError;
    final InterstitialAdManager interstitialAdManager;

    InterstitialAdListener(InterstitialAdHolder interstitialAdHolder, InterstitialAdManager interstitialAdManager) {
        this.interstitialAdHolder = interstitialAdHolder;
        this.interstitialAdManager = interstitialAdManager;
    }

    public void onDisplay() {
        // onDisplay should not be called after "Display timeout" error
        if (timeoutError) {
            InterstitialAdManager.log.warn("onDisplay is called after \"Display timeout\" error for " + interstitialAdHolder.interstitialAdUnit.getName());
        } else {
            interstitialAdHolder.interstitialAdManager.handleOnDisplayInterstitial(interstitialAdHolder);
        }
    }

    public void onDismiss() {
        // The dismiss flag is set before the error check. After an error, the first dismiss is
        // logged as following an error, and any later ones are logged as repeats.
        if (onDismissHandled) {
            InterstitialAdManager.log.warn("onDismiss called more than once for " + interstitialAdHolder.interstitialAdUnit.getName());
        } else {
            onDismissHandled = true;
            if (onErrorHandled) {
                InterstitialAdManager.log.warn("onDismiss called after onError for " + interstitialAdHolder.interstitialAdUnit.getName());
            } else {
                interstitialAdHolder.interstitialAdManager.handleOnDismissInterstitial(interstitialAdHolder);
            }
        }
    }

    public void onLoad() {
        // Stamped before the manager is notified, so its handler sees the fresh load time.
        interstitialAdHolder.adLoadedTime = Clock.currentTimeMillis();
        interstitialAdHolder.interstitialAdManager.handleOnLoadInterstitial(interstitialAdHolder);
    }

    public void onError(AdError2 adError) {
        // Errors are never suppressed; each one reaches the manager, but it causes any later
        // dismiss to be dropped.
        onErrorHandled = true;
        if (adError == AdError2.DISPLAY_TIMEOUT)
            timeoutError = true;
        interstitialAdHolder.interstitialAdManager.handleOnErrorInterstitial(interstitialAdHolder, adError);
    }
}
