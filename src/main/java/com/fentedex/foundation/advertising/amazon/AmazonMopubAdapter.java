/*
 * Lets MoPub mediation serve Amazon banners through the keyed adapter base class: it picks the ad
 * unit id from the server extras and, when asked for a request, reads the floor price and 728x90
 * flag from those same extras and builds the banner with AmazonBannerAdapter.create.
 */
package com.fentedex.foundation.advertising.amazon;

import android.content.Context;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.advertising.mopub.mediation.KeyedAdapter;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.platform.AmazonDevice;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import java.util.Map;

public class AmazonMopubAdapter extends KeyedAdapter {
    private static final Logger log = LoggerFactory.getLogger("AmazonMopubAdapter");

    public AmazonMopubAdapter() {
        super(log);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return AmazonBannerConfiguration.class;
    }

    @Override
    protected String extractAdUnitId(Map<String, String> serverExtras) {
        // On an Amazon device with kindle_id present that value wins; otherwise id is used, and
        // with neither key the result is null.
        return AmazonDevice.isAmazon() && serverExtras.containsKey("kindle_id")
                ? serverExtras.get("kindle_id")
                : serverExtras.containsKey("id")
                ? serverExtras.get("id")
                : null;
    }

    @Override
    protected AdListener2 createAdRequest(Context context, Size screenSize, String adUnitId, Size expectedSize) {
        final Map<String, String> extras = getServerExtras();
        return AmazonBannerAdapter.create(
                context, screenSize, adUnitId, expectedSize,
                extractFloor(extras), extractAllow728x90(extras), getUserTargetingInformation());
    }

    private boolean extractAllow728x90(Map<String, String> serverExtras) {
        // parseBoolean accepts only "true" in any letter case, so "yes" or "1" gives false, the
        // same as an absent key.
        return serverExtras.containsKey("allow728x90") && Boolean.parseBoolean(serverExtras.get("allow728x90"));
    }

    // extract the floor price as a double
    private double extractFloor(Map<String, String> serverExtras) {
        // Example: "1.5" gives 1.5, while "abc" is logged and the floor stays 0, the same result
        // as an absent key.
        double floor = 0;
        if (serverExtras.containsKey("floor")) {
            try {
                floor = Double.parseDouble(serverExtras.get("floor"));
            } catch (NumberFormatException ignored) {
                log.error("Error parsing Amazon floor price value", ignored);
            }
        }
        return floor;
    }
}
