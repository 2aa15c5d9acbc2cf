/*
 * Ad-cache adapter for a Facebook banner wrapper. start triggers the load, handleReceivedAd hands
 * the loaded view to the requester, and addListener routes listeners to the shared
 * FacebookAdListener that receives the view's callbacks.
 */
package com.fentedex.foundation.advertising.facebook;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;

class FacebookBannerAdapter implements AdListener2 {

    private final FacebookAdViewWrapper adWrapper;

    private final FacebookAdListener adListenerAdapter;

    public FacebookBannerAdapter(FacebookAdViewWrapper adWrapper, FacebookAdListener adListenerAdapter) {
        this.adWrapper = adWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    @Override
    public void destroy() {
        adWrapper.destroy();
    }

    /**
     * The request listener must be a BannerListener, or the cast throws ClassCastException. The
     * view passed on is the same AdView that loadAd filled.
     */
    @Override
    public void handleReceivedAd(AdRequestListener bannerListener) {
        ((BannerListener) bannerListener).onReceivedAd(adWrapper.getView());
    }

    @Override
    public void start() {
        adWrapper.loadAd();
    }

    /**
     * Only AdExpansionListener instances are accepted; any other listener type fails the cast with
     * ClassCastException.
     */
    @Override
    public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
        adListenerAdapter.addListener((AdExpansionListener) listener);
    }

    @Override
    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }
}
