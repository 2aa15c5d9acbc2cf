/*
 * Configuration keyed by a numeric placement id and an explicit ad size in dp. The size given to
 * the constructor is what getActualAdSize reports.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

/**
 * AppNexus price check unit configuration.
 *
 */
@BannerNetwork(name = "AppNexusPriceCheck")
public class AppNexusPriceCheckConfig extends AdUnitConfiguration {

    private final int placementId;
    private final Size adSizeDp;

    public AppNexusPriceCheckConfig(int placementId, Size adSizeDp) {
        // The base class receives the placement id as its decimal string, so 12345 becomes
        // "12345". The int itself is kept for getPlacementId.
        super(Integer.toString(placementId), AdConfigOptions.Default);
        this.placementId = placementId;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float localShowRate, int softTimeoutSeconds) {
       return null;
    }

    @Override
    public String getId() {
        return "AppNexusPriceCheck";
    }

    @Override
    public Size getActualAdSize() {
        return adSizeDp;
    }

    public int getPlacementId() {return this.placementId;}
}
