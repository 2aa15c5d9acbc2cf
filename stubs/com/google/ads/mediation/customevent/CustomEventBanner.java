// Stand-in for the legacy Google AdMob mediation API's CustomEventBanner (the SDK needs its ad servers): only the members this project calls.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;

/**
 * A banner custom event, created by class name from the mediation configuration.
 */
public interface CustomEventBanner {
    void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter,
            AdSize size, MediationAdRequest mediationAdRequest, Object customEventExtra);

    void destroy();
}
