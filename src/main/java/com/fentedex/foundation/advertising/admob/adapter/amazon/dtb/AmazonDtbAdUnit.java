/*
 * Connects Amazon DTB header bidding to the AbstractAdAdapter request cycle. create wraps the
 * request parameters in an AdLoaderFactory and pairs them with an AmazonDtbBannerListener around a
 * placeholder view. That same listener is handed to the superclass. Each internalRequestAd builds
 * a new loader from the factory and gives it the listener, which then records any bid with the
 * BannerBidCoordinator. The unit keeps no ad view of its own, so destroyAdView has nothing to
 * release.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;
import android.view.View;

import functions.Invoker;

import com.fentedex.foundation.advertising.configuration.AmazonDtbConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

public class AmazonDtbAdUnit extends AbstractAdAdapter {
    private static final Logger log = LoggerFactory.getLogger( "AmazonDTBAdUnit");

    /**
     * Supplies a new loader each time it is invoked; both internalRequestAd and getSearchModifier
     * depend on this.
     */
    private final Invoker<AmazonDtbAdLoader> dtbAdLoaderCreator;
    /**
     * Kept here as well as in the superclass so that internalRequestAd can pass it to each loader.
     */
    private final AmazonDtbBannerListener listener;

    private AmazonDtbAdUnit(View view, Invoker<AmazonDtbAdLoader> dtbAdLoaderCreator, AmazonDtbBannerListener listener) {
        super(view, listener, log);
        this.dtbAdLoaderCreator = dtbAdLoaderCreator;
        this.listener = listener;
    }

    /**
     * The adapter view is a new, empty View on the activity; the bid result, not this view, is
     * what the listener passes on. The listener is given a null RequestFactory and a bid lifespan
     * of 0.0, which is passed unchanged to registerBidInfo.
     */
    public static AmazonDtbAdUnit create(Activity activity,
                                         BannerBidCoordinator bidCoordinator,
                                         Size adSize,
                                         String appKey,
                                         String slotUUID,
                                         UserTargetingInformation userTargetingInformation) {
        AdLoaderFactory creator = new AdLoaderFactory(activity, adSize, appKey, slotUUID);
        return new AmazonDtbAdUnit(new View(activity),
                                   creator,
                                   new AmazonDtbBannerListener(bidCoordinator, userTargetingInformation, null, 0.0));
    }

    @Override
    protected void destroyAdView() {
        // Nothing to do here.
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        // Tells the base adapter which configuration type this unit expects.
        return AmazonDtbConfiguration.class;
    }

    @Override
    protected void internalRequestAd() {
        // A new loader is built for every request, so no loader object is reused across requests.
        AmazonDtbAdLoader adLoader = dtbAdLoaderCreator.Invoke();
        adLoader.loadAd(listener);
    }

    @Override
    public String getSearchModifier() {
        // Builds a separate loader only to read its search modifier; that loader is never asked to
        // load an ad.
        return dtbAdLoaderCreator.Invoke().getSearchModifier();
    }
}
