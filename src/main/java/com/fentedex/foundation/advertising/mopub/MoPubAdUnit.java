/*
 * Runs a MoPub banner as an ad unit on top of AbstractAdAdapter. The static create method builds a
 * bidding banner view at the configured size, attaches a listener adapter to it, and registers the
 * view with AdMediatorRegistry before wrapping all of them in the unit. Requests go through
 * internalRequestAd, which gives the view a helper factory bound to this unit and then loads.
 * Destroying the unit destroys the view, and the mediated ad type is worked out from whatever
 * content the view is showing at the moment.
 */
package com.fentedex.foundation.advertising.mopub;

import android.content.Context;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdBannerSize;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

public class MoPubAdUnit extends AbstractAdAdapter {

    private static final Logger log = LoggerFactory.getLogger("MoPubAdUnit");
    final ActionScheduler adExecutionContext;
    final UserTargetingInformation userTargetingInformation;
    final BannerBidCoordinator bidCoordinator;
    final BiddingMoPubBannerView moPubAdView;
    final AdBannerSize moPubAdSize;
    final MoPubBannerListenerAdapter moPubAdListenerAdapter;
    Size availableSpaceDp;

    private MoPubAdUnit(final ActionScheduler adExecutionContext,
                        final BannerBidCoordinator bidCoordinator,
                        final BiddingMoPubBannerView moPubAdView,
                        final AdBannerSize moPubAdSize,
                        final MoPubBannerListenerAdapter moPubAdListener,
                        final UserTargetingInformation userTargetingInformation) {
        // The view and listener adapter are also passed to the base class, so the base and this
        // unit hold the same objects.
        super(moPubAdView, moPubAdListener, log);

        this.adExecutionContext = adExecutionContext;
        this.userTargetingInformation = userTargetingInformation;
        this.bidCoordinator = bidCoordinator;
        this.moPubAdView = moPubAdView;
        this.moPubAdSize = moPubAdSize;
        this.moPubAdListenerAdapter = moPubAdListener;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        // The result depends on the view's current content, so it can change after each load.
        return findMediatedAdType(moPubAdView.getAdContentView());
    }

    @Override
    public String getSearchModifier() {
        return this.moPubAdView.getSearchModifier();
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return MoPubBannerConfiguration.class;
    }

    @Override
    public void abortAdRequest() {
    }

    @Override
    protected void destroyAdView() {
        this.moPubAdView.destroy();
    }

    @Override
    protected void internalRequestAd() {
        // A new factory bound to this unit is installed on every request, before loadAd, so it is
        // in place when the load starts.
        this.moPubAdView.setMediatedAdHelperFactory(new AdHelperFactory(this));
        this.moPubAdView.loadAd();
    }

    public static MoPubAdUnit create(final Context context,
                                     final ActionScheduler adExecutionContext,
                                     final BannerBidCoordinator bidCoordinator,
                                     final String adUnitId,
                                     final AdBannerSize moPubAdSize,
                                     final UserTargetingInformation userTargetingInformation) {
        // The banner view is created at the size taken from moPubAdSize. That same size is used to
        // register the view below.
        final BiddingMoPubBannerView moPubBannerView = new BiddingMoPubBannerView(context, bidCoordinator, adUnitId, userTargetingInformation, moPubAdSize.getSize());
        // The listener adapter's constructor registers itself as the view's banner listener, so no
        // separate set call is needed here.
        final MoPubBannerListenerAdapter listenerAdapter = new MoPubBannerListenerAdapter(moPubBannerView);

        AdMediatorRegistry.putViewListener(moPubBannerView, moPubAdSize.getSize());

        return new MoPubAdUnit(adExecutionContext,
                bidCoordinator,
                moPubBannerView,
                moPubAdSize,
                listenerAdapter,
                userTargetingInformation);
    }
}
