package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;

import com.fentedex.foundation.advertising.configuration.AdMarvelBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

/**
 * A drop in replacement for an AdMarvel AdView and an advertisement from AdMarvel's service.
 */
public class AdMarvelAdUnit extends AbstractAdAdapter {
    /**
     * Handed to the superclass so its messages log under this unit's name.
     */
    private static final Logger log = LoggerFactory.getLogger("AdMarvelAdUnit");

    private final AdMarvelAdView adMarvelAdWrapper;

    private AdMarvelAdUnit(AdMarvelAdView adView, AdMarvelAdViewHandler adViewHandler) {
        super(adView, adViewHandler, log);
        adMarvelAdWrapper = adView;
    }

    /**
     * Create an ad unit with the specified size.
     * @param activity the calling activity
     * @param partnerId the AdMarvel partner identifier
     * @param siteId the AdMarvel site identifier
     * @param adSize the required size of the items
     * @param userTargetingInformation the things we know about the user so ads can be tailored for him
     */
    public static AdMarvelAdUnit create(
            Activity activity, String partnerId, String siteId, Size adSize,
            UserTargetingInformation userTargetingInformation) {
        // Creating the view initializes the SDK first if that has not yet happened.
        AdMarvelAdView adView = AdMarvelAdView.create(activity, partnerId, siteId, userTargetingInformation);

        // The size is applied before any listener is attached or any request is made.
        AdHelper.applySize(adView, adSize);

        // This constructor registers the handler on adView. It must be the same view that is
        // passed to super.
        AdMarvelAdViewHandler adViewHandler = new AdMarvelAdViewHandler(adView);

        return new AdMarvelAdUnit(adView, adViewHandler);
    }

    @Override
    public String getSearchModifier() {
        return adMarvelAdWrapper.getSearchModifier();
    }

    @Override
    protected void internalRequestAd() {
        adMarvelAdWrapper.requestNewAd();
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return AdMarvelBannerConfiguration.class;
    }

    @Override
    protected void destroyAdView() {
        adMarvelAdWrapper.cleanup();
    }

    @Override
    public void pause() {
        // The cast assumes the view's context is an Activity. This holds for units built by
        // create, which always passes one.
        adMarvelAdWrapper.pause((Activity) adMarvelAdWrapper.getContext());
    }

    @Override
    public void resume() {
        // Same Activity cast as pause.
        adMarvelAdWrapper.resume((Activity) adMarvelAdWrapper.getContext());
    }
}
