/*
 * Scheduled action that reports a display timeout error if an interstitial ad unit still has not
 * been displayed when it runs.
 */
package com.fentedex.foundation.advertising.provider;

import delegates.Action;

class DisplayTimeoutAction extends Action {
    final BaseInterstitialAdUnit baseInterstitialAdUnit;

    DisplayTimeoutAction(BaseInterstitialAdUnit baseInterstitialAdUnit) {
        super();
        this.baseInterstitialAdUnit = baseInterstitialAdUnit;
    }

    @Override
    public void Invoke() {
        if (!baseInterstitialAdUnit.displayed) {
            // Ends the timeout timer here, because onError leaves startToError open for this error
            // code.
            baseInterstitialAdUnit.logProviderEndTimedEvent(baseInterstitialAdUnit.startToTimeout);
            baseInterstitialAdUnit.onError(AdError2.DISPLAY_TIMEOUT);
        }
    }
}
