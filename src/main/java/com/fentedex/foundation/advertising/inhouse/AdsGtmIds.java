/*
 * Holds a single int constant, inlined wherever it is read.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class AdsGtmIds {
    public static final int ads_gtm_t8rhmz_v46 = 2131099648;
}
