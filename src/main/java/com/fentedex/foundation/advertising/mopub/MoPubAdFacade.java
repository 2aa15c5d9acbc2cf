/*
 * Adapts a MoPub interstitial to the InterstitialAd interface by delegating to a
 * MoPubInterstitialWrapper. Start loads through the wrapper, handleShowAd shows it and destroy
 * tears it down. Listeners added through the interface go to a MoPubInterstitialListenerAdapter.
 * The create method builds the wrapper and adapter and registers the adapter as the wrapper's
 * listener. It then stores the request factory in the wrapper before returning the facade.
 */
package com.fentedex.foundation.advertising.mopub;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;

public class MoPubAdFacade implements InterstitialAd {
    private final MoPubInterstitialWrapper adWrapper;
    private final MoPubInterstitialListenerAdapter adListenerAdapter;

    public MoPubAdFacade(MoPubInterstitialWrapper wrapper,
                         MoPubInterstitialListenerAdapter adapter) {
        this.adWrapper = wrapper;
        this.adListenerAdapter = adapter;
    }

    @Override
    public void destroy() {
        adWrapper.destroy();
    }

    /**
     * The listener must be an InterstitialListener; any other AdRequestListener causes a
     * ClassCastException.
     */
    @Override
    public void handleReceivedAd(AdRequestListener externalListener) {
        ((InterstitialListener) externalListener).onReceivedAd();
    }

    @Override
    public void handleShowAd() {
        adWrapper.show();
    }

    @Override
    public void start() {
        adWrapper.load();
    }

    @Override
    public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 adListener) {
        // Listeners must implement AdLifecycleListener, otherwise the cast throws
        // ClassCastException.
        adListenerAdapter.addListener((AdLifecycleListener) adListener);

    }

    @Override
    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }

    public static InterstitialAd create(Activity parent,
                                                  InterstitialBidCoordinator bidCoordinator,
                                                  String adunit, UserTargetingInformation accessor,
                                                  RequestFactory factory) {
        MoPubInterstitialWrapper wrapper =
                new MoPubInterstitialWrapper(parent, bidCoordinator, adunit, accessor);
        // The adapter is built around the wrapper and then set as its listener, so load events
        // reach the adapter from the first load onward.
        MoPubInterstitialListenerAdapter listener = new MoPubInterstitialListenerAdapter(wrapper);
        wrapper.setListener(listener);
        // The factory is attached before the facade is returned, so it is already in place when
        // start triggers the first load.
        wrapper.setMediatedAdHelperFactory(factory);
        return new MoPubAdFacade(wrapper, listener);
    }
}
