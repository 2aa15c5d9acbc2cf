// Stand-in for the legacy Google AdMob mediation API's CustomEventInterstitial (the SDK needs its ad servers): only the members this project calls.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

/**
 * An interstitial custom event, created by class name from the mediation configuration.
 */
public interface CustomEventInterstitial {
    void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label,
            String serverParameter, MediationAdRequest mediationAdRequest, Object customEventExtra);

    void showInterstitial();

    void destroy();
}
