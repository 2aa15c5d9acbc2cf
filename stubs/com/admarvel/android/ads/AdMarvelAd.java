// Stand-in for the AdMarvel SDK's AdMarvelAd (the SDK needs its ad servers): the received-ad object handed to
// interstitial listeners and back to displayInterstitial; the project calls no members on it.
package com.admarvel.android.ads;

public class AdMarvelAd {
    private final String siteId;

    AdMarvelAd(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public String toString() {
        return "AdMarvelAd(site " + siteId + ")";
    }
}
