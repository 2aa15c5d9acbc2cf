/*
 * Fits a Millennial interstitial into the ad cache's InterstitialAd interface. create initializes
 * the SDK, builds an InterstitialAdWrapper, and builds an InterstitialListenerAdapter that hooks
 * itself onto that wrapper. The resulting adapter maps start to an ad request, handleShowAd to
 * show, and destroy to the wrapper's destroy. addListener passes listeners on to the listener
 * adapter.
 */
package com.fentedex.foundation.advertising.millennial;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.android.BaseApplication;

public class InterstitialAdapter implements InterstitialAd {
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

    /**
     * The listener must be an InterstitialListener or the cast fails. Unlike the inline adapter,
     * no ad object is passed to it.
     */
    @Override
    public void handleReceivedAd(AdRequestListener listener) {
        ((InterstitialListener) listener).onReceivedAd();
    }

    @Override
    public void handleShowAd() {
        adWrapper.show();
    }

    @Override
    public void start() {
        adWrapper.requestNewAd();
    }

    /**
     * Only AdLifecycleListener instances are accepted; any other type throws ClassCastException.
     */
    @Override
    public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
        adListenerAdapter.addListener((AdLifecycleListener) listener);
    }

    @Override
    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }

    public static InterstitialAd create(Activity activity, String siteId,
                                       String placementId, UserTargetingInformation userTargetingInformation) {
        MillennialSdkHelper.initializeIfNeed(BaseApplication.getInstance());
        InterstitialAdWrapper adWrapper = InterstitialAdWrapper.create(activity, siteId, placementId,
                userTargetingInformation);
        // The listener adapter registers itself on the wrapper in its own constructor, so no
        // setListener call is needed here.
        InterstitialListenerAdapter adListener = new InterstitialListenerAdapter(adWrapper);
        return new InterstitialAdapter(adWrapper, adListener);
    }
}
