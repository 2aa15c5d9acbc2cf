/*
 * Configuration for a pre-bidding unit, defined by a bidder domain, a second ad unit id and an
 * explicit ad size in dp. The bidder domain serves two roles: it goes to the base class as the
 * unit id and is also kept in its own field. The supplied size is what getActualAdSize reports.
 * The label from getId is the same for every instance.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

/**
 * Ad configuration to mediate an OpenX advertising unit as a pre-bidder to MoPub demand.
 *
 */
@BannerNetwork(name = "OpenXPreBidder")
public class OpenXPreBidderConfig extends AdUnitConfiguration {

    private final String bidderDomain;
    private final String bidderMoPubAdUnitId;
    private final Size adSizeDp;

    public OpenXPreBidderConfig(String bidderDomain, String bidderMoPubAdUnitId, Size adSizeDp) {
        // Passes the domain string as the base unit id, since this configuration has no separate
        // id of its own.
        super(bidderDomain, AdConfigOptions.Default);
        this.bidderDomain = bidderDomain;
        this.bidderMoPubAdUnitId = bidderMoPubAdUnitId;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float localShowRate, int softTimeoutSeconds) {
       return null;
    }

    @Override
    public String getId() {
        return "OpenXPreBidder";
    }

    @Override
    public Size getActualAdSize() {
        return adSizeDp;
    }

    public String getBidderDomain() {
        return bidderDomain;
    }

    public String getBidderMoPubAdUnitId() {
        return bidderMoPubAdUnitId;
    }
}
