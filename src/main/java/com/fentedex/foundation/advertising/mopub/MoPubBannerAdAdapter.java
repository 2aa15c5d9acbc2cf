package com.fentedex.foundation.advertising.mopub;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.layout.Size;

/**
 * The MoPub implementation of AdListener2.
 *
 */
public class MoPubBannerAdAdapter implements AdListener2 {

    private final BiddingMoPubBannerView adWrapper;
    private final MoPubBannerListenerAdapter adListenerAdapter;

    public MoPubBannerAdAdapter(
            final BiddingMoPubBannerView adWrapper,
            final MoPubBannerListenerAdapter adEventsListener) {
        this.adWrapper = adWrapper;
        this.adListenerAdapter = adEventsListener;
    }

    @Override
    public void destroy() {
        this.adWrapper.destroy();
    }

    @Override
    public void handleReceivedAd(final AdRequestListener listener) {
        // Hands the banner view itself to the listener as the received ad.
        ((BannerListener) listener).onReceivedAd(this.adWrapper);
    }

    @Override
    public void start() {
        // Starts loading; results arrive through the listener adapter built in create.
        this.adWrapper.loadAd();
    }

    @Override
    public void addListener(final com.fentedex.foundation.advertising.provider.internal.AdListener2 adListener) {
        // Expansion listeners go to the listener adapter, which receives the view's expand and
        // collapse callbacks.
        this.adListenerAdapter.addListener((AdExpansionListener) adListener);
    }

    @Override
    public String getSearchModifier() {
        return this.adWrapper.getSearchModifier();
    }

    /**
     * Create an instance of ${@link AdListener2} configured to the specific provider.
     *
     * @param activity          The current running activity
     * @param bidCoordinator    The bidding coordinator instance
     * @param adUnitId          The adunit id/key
     * @param userTargetingInfo User targeting information
     * @param adSizeDp          The size to request
     * @param requestFactory    A factory used for creating mediated ad helpers
     * @return An instance of ${@link AdListener2} configured for MoPub
     */
    public static AdListener2 create(final Activity activity,
                                     final BannerBidCoordinator bidCoordinator,
                                     final String adUnitId,
                                     final UserTargetingInformation userTargetingInfo,
                                     final Size adSizeDp,
                                     final RequestFactory requestFactory) {
        // The view is registered with the requested size in the mediator registry before anything
        // is attached to it.
        final BiddingMoPubBannerView amazonAdView = new BiddingMoPubBannerView(activity, bidCoordinator, adUnitId, userTargetingInfo, adSizeDp);
        AdMediatorRegistry.putViewListener(amazonAdView, adSizeDp);

        final MoPubBannerListenerAdapter amazonAdListenerAdapter = new MoPubBannerListenerAdapter(amazonAdView);
        // The adapter's constructor already registers it as the view's banner listener; this call
        // sets the same listener again.
        amazonAdView.setBannerAdListener(amazonAdListenerAdapter);
        // Mediated ad helpers come from the supplied factory. MoPubAdUnit instead installs its own
        // factory on each load.
        amazonAdView.setMediatedAdHelperFactory(requestFactory);

        return new MoPubBannerAdAdapter(amazonAdView, amazonAdListenerAdapter);
    }

}
