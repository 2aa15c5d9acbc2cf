/*
 * Runs an AdMob banner as an ad unit. The static factory first builds the wrapper that owns the
 * AdView. It then builds a listener adapter that hooks itself onto that view, and finally the
 * unit, which gives both to the base class and builds a mediation helper holding a reference back
 * to the unit. Ad requests load the wrapper's view with the request the helper supplies, and
 * pause, resume and destroy go through the wrapper to the view. The unit also works out, once, how
 * much space mediated ads have.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.adcache.BannerRequestCache;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

public class AdMobAdUnit extends AbstractAdAdapter {
    private static final Logger log = LoggerFactory.getLogger("AdMobAdUnit");

    private final AdMobAdWrapper adMobAdWrapper;
    private final AbstractMediatedAdUnit admobMediationHelper;
    final AdMobListenerAdapter admobAdListenerAdapter;

    // Computed once on first use and cached.
    private Size mediatedAvailableSpaceDp;

    private AdMobAdUnit(ActionScheduler actionScheduler, BannerBidCoordinator bidCoordinator,
                        AdMobAdWrapper adMobAdWrapper, AdMobListenerAdapter adMobAdListenerAdapter,
                        Size baseAvailableSpaceDp, UserTargetingInformation userTargetingInformation) {
        // The base class gets the same AdView the wrapper owns, plus the adapter that receives
        // that view's callbacks.
        super(adMobAdWrapper.getView(), adMobAdListenerAdapter, log);

        this.adMobAdWrapper = adMobAdWrapper;
        this.admobAdListenerAdapter = adMobAdListenerAdapter;
        // The helper is built last, after the wrapper and adapter fields are set, and receives
        // this unit so it can call back into it.
        this.admobMediationHelper = new AdMobMediationHelper(this, userTargetingInformation, actionScheduler, bidCoordinator);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return findMediatedAdType();
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return AdMobBannerConfiguration.class;
    }

    @Override
    public void abortAdRequest() {
        // Nothing to abort
    }

    @Override
    public void pause() {
        this.adMobAdWrapper.pause();
    }

    @Override
    public void resume() {
        this.adMobAdWrapper.resume();
    }

    /**
     * The view's context is cast to Activity for the cache release, so the view must have been
     * created with an Activity context; the wrapper is destroyed only after that release.
     */
    @Override
    protected void destroyAdView() {
        // Release the activity hosting the ad view before destroying it
        BannerRequestCache.releaseActivity((android.app.Activity)this.adMobAdWrapper.getView().getContext());

        this.adMobAdWrapper.destroy();
    }

    @Override
    protected void internalRequestAd() {
        // Uses the wrapper overload that takes a prepared request, so the request comes from the
        // mediation helper rather than from the wrapper's own targeting builder.
        this.adMobAdWrapper.loadAd(this.admobMediationHelper.getAdRequest());
    }

    @Override
    public String getSearchModifier() {
        return this.adMobAdWrapper.getSearchModifier();
    }

    final Size getMediatedAvailableSpaceDp() {
        if (this.mediatedAvailableSpaceDp == null) {
            AdView adView = this.adMobAdWrapper.getView();

            AdSize adSize = adView.getAdSize();

            // A smart banner placed in a parent takes the parent's measured size, converted
            // through AdHelper.buildSize; because the result is cached, the first call decides,
            // and measured sizes are only meaningful once the parent has been measured.
            if (MediationRegistry.isSmartBannerSize(adSize) && adView.getParent() != null) {
                View parent = (View) adView.getParent();
                this.mediatedAvailableSpaceDp = AdHelper.buildSize(parent, parent.getMeasuredWidth(), parent.getMeasuredHeight());
            } else {
                // Any other case, including a smart banner not yet attached to a parent, uses the
                // AdSize's own dimensions, e.g. a 320x50 size gives Size(320, 50).
                this.mediatedAvailableSpaceDp = new Size(adSize.getWidth(), adSize.getHeight());
            }
        }

        return this.mediatedAvailableSpaceDp;
    }

    /**
     * Order matters: the listener adapter registers on the wrapper's view, and the unit needs
     * both. The view gets the chosen AdMob size.
     */
    public static AdMobAdUnit create(Context context, ActionScheduler actionScheduler, BannerBidCoordinator bidCoordinator,
                                     String adUnitId, AdSize adSize, Size baseAvailableSpaceDp,
                                     UserTargetingInformation userTargetingInformation) {
        AdMobAdWrapper adMobAdWrapper = new AdMobAdWrapper(context, adUnitId, adSize, userTargetingInformation);
        // Constructing the adapter installs its AdMob listener on the wrapper's view, so from here
        // on that view's callbacks reach the adapter.
        AdMobListenerAdapter adMobListenerAdapter = new AdMobListenerAdapter(adMobAdWrapper.getView());

        AdMobAdUnit adMobAdUnit = new AdMobAdUnit(actionScheduler, bidCoordinator, adMobAdWrapper,
                adMobListenerAdapter, baseAvailableSpaceDp,
                userTargetingInformation);

        return adMobAdUnit;
    }
}
