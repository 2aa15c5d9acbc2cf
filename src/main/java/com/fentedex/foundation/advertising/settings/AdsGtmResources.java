/*
 * Holds one integer resource constant, set in a static initializer.
 */
package com.fentedex.foundation.advertising.settings;

public final class AdsGtmResources {
    public static final int ads_gtm_t8rhmz_v46;

    static {
        ads_gtm_t8rhmz_v46 = 2131099648;
    }
}
