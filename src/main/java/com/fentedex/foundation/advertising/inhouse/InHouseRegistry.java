/*
 * Keeps process-wide static state for in-house ads: a provider registration with
 * AdUnitConfiguration and a set of apps to leave out.
 */
package com.fentedex.foundation.advertising.inhouse;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.InHouseBannerConfiguration;

import java.util.HashSet;

public class InHouseRegistry {
    private static final HashSet<CrossPromotionApp> excludedApps = new HashSet();

    public static void register() {
        AdUnitConfiguration.registerProvider(InHouseBannerConfiguration.class, InHouseAdProviderFactory.class);
    }

    /**
     * Takes effect only for units constructed afterwards, because InHouseAdUnit filters in its
     * constructor; duplicates are ignored.
     */
    public static void excludeApp(CrossPromotionApp crossPromotionApp) {
        excludedApps.add(crossPromotionApp);
    }

    public static boolean isAppExcluded(CrossPromotionApp crossPromotionApp) {
        return excludedApps.contains(crossPromotionApp);
    }
}
