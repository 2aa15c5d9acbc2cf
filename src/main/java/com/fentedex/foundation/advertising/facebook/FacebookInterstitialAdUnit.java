/*
 * Ad-cache entry for a Facebook interstitial that sends each lifecycle call to a
 * FacebookInterstitialAd. The static create builds that ad, then a FacebookAdListenerAdapter whose
 * constructor registers itself on the ad, and finally this unit holding both. The cache then calls
 * start to request an ad, handleReceivedAd to notify the requester, handleShowAd to display the ad
 * and destroy to release it. Listeners added through addListener attach to the adapter, which
 * already forwards the ad's events.
 */
package com.fentedex.foundation.advertising.facebook;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;

public class FacebookInterstitialAdUnit implements InterstitialAd {

    public static final String PLACEMENT_ID_KEY = "placement_id";
    private final FacebookInterstitialAd adWrapper;

    private final FacebookAdListenerAdapter adListenerAdapter;

    public FacebookInterstitialAdUnit(FacebookInterstitialAd adWrapper, FacebookAdListenerAdapter adListenerAdapter) {
        this.adWrapper = adWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    @Override
    public void destroy() {
        adWrapper.destroy();
    }

    /**
     * The request listener must be an InterstitialListener, or the cast throws ClassCastException.
     * No ad data is passed, since the interstitial is shown later through handleShowAd.
     */
    @Override
    public void handleReceivedAd(AdRequestListener interstitialListener) {
        ((InterstitialListener) interstitialListener).onReceivedAd();
    }

    @Override
    public void handleShowAd() {
        adWrapper.show();
    }

    @Override
    public void start() {
        adWrapper.requestNewAd();
    }

    @Override
    public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
        // Only AdLifecycleListener instances are accepted; any other type fails the cast with
        // ClassCastException.
        adListenerAdapter.addListener((AdLifecycleListener) listener);
    }

    @Override
    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }

    /**
     * Builds the listener adapter before returning the unit, and its constructor registers the
     * forwarder on the ad. The listener is therefore in place before start requests an ad, so load
     * events are not missed.
     */
    public static InterstitialAd create(Activity activity,
                                             String facebookPlacementId,
                                             UserTargetingInformation targetingInformation) {

        FacebookInterstitialAd facebookInterstitialAd = FacebookInterstitialAd.create(activity, facebookPlacementId, targetingInformation);

        FacebookAdListenerAdapter adListenerAdapter = new FacebookAdListenerAdapter(facebookInterstitialAd);

        return new FacebookInterstitialAdUnit(facebookInterstitialAd, adListenerAdapter);
    }
}
