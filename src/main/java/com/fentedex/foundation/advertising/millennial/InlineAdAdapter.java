/*
 * Adapts a Millennial inline ad to the AdListener2 contract used by the ad cache. create
 * initializes the SDK, builds a MillennialAdWrapper, attaches a new InlineListenerAdapter to it
 * and pairs the two in a new adapter. After that, start asks the wrapper for an ad, listeners
 * added through addListener are handed to the listener adapter, and destroy tears down the
 * wrapper.
 */
package com.fentedex.foundation.advertising.millennial;

import android.content.Context;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.layout.Size;

public class InlineAdAdapter implements AdListener2 {
    private final MillennialAdWrapper adWrapper;
    private final InlineListenerAdapter adListenerAdapter;

    public InlineAdAdapter(MillennialAdWrapper _adWrapper, InlineListenerAdapter _adListenerAdapter) {
        adWrapper = _adWrapper;
        adListenerAdapter = _adListenerAdapter;
    }

    @Override
    public void destroy() {
        adWrapper.destroy();
    }

    /**
     * The listener must be a BannerListener, or the cast throws ClassCastException. The listener
     * receives the wrapper itself as the received ad.
     */
    @Override
    public void handleReceivedAd(AdRequestListener listener) {
        ((BannerListener) listener).onReceivedAd(adWrapper);
    }

    @Override
    public void start() {
        adWrapper.getAd();
    }

    /**
     * Only AdExpansionListener instances are accepted; any other listener type fails the cast.
     */
    @Override
    public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
        adListenerAdapter.addListener((AdExpansionListener) listener);
    }

    @Override
    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }

    public static AdListener2 create(Context context,
                                         ActionScheduler adExecutionContext,
                                         Size size,
                                         String siteId,
                                         String placementId,
                                         UserTargetingInformation userTargetingInformation) {
        // SDK initialization runs before the wrapper is created, and it uses the application
        // instance rather than the passed context.
        MillennialSdkHelper.initializeIfNeed(BaseApplication.getInstance());
        MillennialAdWrapper adWrapper = MillennialAdWrapper.create(context, adExecutionContext, siteId, placementId, size, userTargetingInformation);
        InlineListenerAdapter adListener = new InlineListenerAdapter();
        // The listener adapter is attached before the adapter is returned, so it is already in
        // place when start() requests an ad.
        adWrapper.setListener(adListener);
        adWrapper.setTag("Millennial Ads");
        return new InlineAdAdapter(adWrapper, adListener);
    }
}
