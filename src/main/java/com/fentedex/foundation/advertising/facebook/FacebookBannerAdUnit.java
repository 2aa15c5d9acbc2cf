/*
 * Banner ad unit that plugs a Facebook AdView into the shared AbstractAdAdapter lifecycle. create
 * builds the wrapper, attaches a FacebookAdListener to the view and hands both view and listener
 * to the base class. When the base class requests an ad, the view is first sized to its parent and
 * then loaded, and destroyAdView releases the view.
 */
package com.fentedex.foundation.advertising.facebook;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.FacebookBannerConfig;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class FacebookBannerAdUnit extends AbstractAdAdapter {

    private static final Logger log = LoggerFactory.getLogger("FacebookAdUnit");

    private final FacebookAdViewWrapper adView;

    /**
     * Private so that instances come only from create, which has already attached the listener to
     * the view before the base class receives both.
     */
    private FacebookBannerAdUnit(FacebookAdViewWrapper adView, FacebookAdListener adListener) {
        super(adView.getView(), adListener, log);
        this.adView = adView;
    }


    @Override
    public String getSearchModifier() {
        return adView.getSearchModifier();
    }

    @Override
    protected void internalRequestAd() {
        // Sizing runs before every load, so the view matches its parent's measured size at request
        // time and not only its size when it was created.
        adView.setAvailableSpaceAuto();
        adView.loadAd();
    }

    @Override
    protected void destroyAdView() {
        adView.destroy();
    }

    public static AdProvider create(Context context, AdSize size, String facebookPlacementId) {

        FacebookAdViewWrapper adViewWrapper = FacebookAdViewWrapper.create(context, facebookPlacementId, size);
        FacebookAdListener adAdapter = new FacebookAdListener();
        adViewWrapper.setAdListener(adAdapter);
        return new FacebookBannerAdUnit(adViewWrapper, adAdapter);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return FacebookBannerConfig.class;
    }
}
