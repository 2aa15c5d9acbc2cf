/*
 * Supplies a KeyedAdapter for Facebook banners. getMediatedAdType reports FacebookBannerConfig as
 * the configuration this adapter serves. createAdRequest picks a Facebook AdSize from the
 * requested height and creates an ad view for the placement key. It attaches a FacebookAdListener
 * to that view and returns view and listener wrapped in a FacebookBannerAdapter as the
 * AdListener2.
 */
package com.fentedex.foundation.advertising.facebook;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.FacebookBannerConfig;
import com.fentedex.foundation.advertising.mopub.mediation.KeyedAdapter;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

public class FacebookMoPubAdapter extends KeyedAdapter {
    private static final Logger log = LoggerFactory.getLogger("FacebookMoPubAdapter");

    public FacebookMoPubAdapter() {
        super(log);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return FacebookBannerConfig.class;
    }

    /**
     * Only adSize.height decides the banner: a height of 250 gives BANNER_HEIGHT_90, while 89.9
     * gives BANNER_HEIGHT_50. The listener is set on the view before the adapter is built, so the
     * view and the returned FacebookBannerAdapter hold the same listener instance.
     */
    @Override
    protected AdListener2 createAdRequest(Context context, Size mopubSize, String placementKey, Size adSize) {
        // Use the taller Facebook banner when the requested height allows it
        AdSize facebookAdSize = adSize.height >= 90.0F ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;

        FacebookAdListener adListener = new FacebookAdListener();
        FacebookAdViewWrapper adView = FacebookAdViewWrapper.create(context, placementKey, facebookAdSize);
        adView.setAdListener(adListener);

        return new FacebookBannerAdapter(adView, adListener);
    }
}
