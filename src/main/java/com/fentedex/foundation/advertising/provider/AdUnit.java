/*
 * Minimal contract an ad unit follows from loading through display to destruction.
 */
package com.fentedex.foundation.advertising.provider;

public interface AdUnit {
    void loadAd();
    boolean isAdLoaded();
    void showAd();
    void destroyAd();
}
