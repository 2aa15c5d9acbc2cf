package com.fentedex.foundation.advertising.millennial;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.android.advertising.mediation.adcache.AdRequest;
import com.fentedex.foundation.android.BaseApplication;

/**
 * Exposes one interstitial wrapper as an AdRequest: start loads the ad and handleShowAd shows it.
 */
public class InterstitialAdapter implements AdRequest {
    private final InterstitialAdWrapper adWrapper;
    private final InterstitialListenerAdapter adListenerAdapter;

    public InterstitialAdapter(InterstitialAdWrapper _adWrapper, InterstitialListenerAdapter _adListenerAdapter) {
        adWrapper = _adWrapper;
        adListenerAdapter = _adListenerAdapter;
    }

    @Override
    public void destroy() {
        adWrapper.destroy();
    }

    @Override
    public void handleReceivedAd(InterstitialListener listener) {
        // No ad object is passed; the listener is only told that an ad arrived.
        listener.onReceivedAd();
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
    public void addListener(AdLifecycleListener listener) {
        adListenerAdapter.addListener(listener);
    }

    @Override
    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }

    public static AdRequest create(Activity activity, String siteId,
                                       String placementId, UserTargetingInformation userTargetingInformation) {
        // SDK setup uses the application rather than the activity, and runs before the wrapper is
        // created.
        MillennialSdk.initializeIfNeed(BaseApplication.getInstance());
        InterstitialAdWrapper adWrapper = InterstitialAdWrapper.create(activity, siteId, placementId,
                userTargetingInformation);
        // Constructing the listener adapter attaches it to the wrapper, before start can be
        // called.
        InterstitialListenerAdapter adListener = new InterstitialListenerAdapter(adWrapper);
        return new InterstitialAdapter(adWrapper, adListener);
    }
}
