// Stand-in for the legacy Google AdMob mediation API's CustomEventBannerListener (the SDK needs its ad servers): only the members this project calls.
package com.google.ads.mediation.customevent;

import android.view.View;

/**
 * How a banner custom event reports back to the SDK.
 */
public interface CustomEventBannerListener {
    void onReceivedAd(View view);

    void onFailedToReceiveAd();

    void onClick();
}
