/*
 * Produces an interstitial ad unit on request; implementations decide how it is built.
 */
package com.fentedex.foundation.advertising.provider;

public interface AdUnitFactory {
    BaseInterstitialAdUnit create();
}
