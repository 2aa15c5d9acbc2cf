// Stand-in for the legacy Amazon Mobile Ads SDK's AdListener (the SDK needs its ad servers): only the methods this
// project implements.
package com.amazon.device.ads.legacy;

public interface AdListener {
    void onAdLoaded(Ad ad, AdProperties adProperties);

    void onAdFailedToLoad(Ad ad, AdError adError);

    void onAdExpanded(Ad ad);

    void onAdCollapsed(Ad ad);

    void onAdDismissed(Ad ad);
}
