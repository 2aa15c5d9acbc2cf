/*
 * Banner configuration built from a unit id alone, always using the default options. Its id getter
 * reports a fixed label instead.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

/**
 * AppNexus banner unit configuration.
 *
 */
@BannerNetwork(name = "AppNexusBanner")
public class AppNexusBannerConfig extends AdUnitConfiguration {

    public AppNexusBannerConfig(String adUnitId) {
        super(adUnitId, AdConfigOptions.Default);
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float localShowRate, int softTimeoutSeconds) {
       return null;
    }

    /**
     * A constant string, so every instance reports the same id whatever unit id it was built with.
     */
    @Override
    public String getId() {
        return "AppNexusBanner";
    }

    @Override
    public Size getActualAdSize() {
        return null;
    }
}
