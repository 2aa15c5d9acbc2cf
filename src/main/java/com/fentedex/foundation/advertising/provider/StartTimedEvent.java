/*
 * Interstitial ad type labelled "Start" for the given ad name.
 */
package com.fentedex.foundation.advertising.provider;

class StartTimedEvent extends InterstitialAdType {
    StartTimedEvent(String adName) {
        super("Start", adName);
    }
}
