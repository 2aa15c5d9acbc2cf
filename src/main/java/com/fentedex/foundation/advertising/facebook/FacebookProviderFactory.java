/*
 * Builds a Facebook banner ad provider from a FacebookBannerConfig, using the Context given at
 * construction for every ad the factory creates.
 */
package com.fentedex.foundation.advertising.facebook;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.fentedex.foundation.advertising.configuration.FacebookBannerConfig;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;

public class FacebookProviderFactory implements AdProviderFactory<FacebookBannerConfig> {
    private Context context;

    public FacebookProviderFactory(Context context) {
        this.context = context;
    }

    @Override
    public AdProvider create(FacebookBannerConfig config) {
        // The configured size is converted to the SDK's AdSize before the banner is created with
        // the ad unit ID from the config.
        AdSize adSize = FacebookAdViewWrapper.toNativeAdSize(config.getAdSize());
        return FacebookBannerAdUnit.create(context, adSize, config.getAdUnitId());
    }
}
