// Stand-in for the Syrodex (Rubicon) SDK's AdManager (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

/**
 * Looks up the ads handed to RFMActivity by key. In this stand-in interstitials show in place
 * (RFMInterstitialAd.show) and never go through RFMActivity, so no ad is ever registered here and
 * both look-ups return null.
 */
public class AdManager {
    private static AdManager instance;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdState.AdStateRO getAdState(int adKey) {
        return null;
    }

    /** The creative markup of the ad, or null. */
    public String getAdData(int adKey) {
        return null;
    }
}
