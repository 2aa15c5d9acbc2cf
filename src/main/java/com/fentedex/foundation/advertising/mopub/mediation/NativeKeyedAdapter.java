/*
 * Gives banner adapters the adUnitID, adWidth and adHeight server-extra keys and a default label
 * with Native appended.
 */
package com.fentedex.foundation.advertising.mopub.mediation;

import com.fentedex.foundation.util.logging.Logger;

/**
 * Parent class for BannerAdapters that take in an ad unit id, width, and height
 */
public abstract class NativeKeyedAdapter extends BaseMediatedBannerAdapter {

    public final static String AD_UNIT_ID_KEY = "adUnitID";
    public final static String AD_WIDTH_KEY = "adWidth";
    public final static String AD_HEIGHT_KEY = "adHeight";

    @Override
    protected String getAdUnitIdKey() {
        return AD_UNIT_ID_KEY;
    }

    @Override
    public String getAdWidthKey() {
        return AD_WIDTH_KEY;
    }

    @Override
    public String getAdHeightKey() {
        return AD_HEIGHT_KEY;
    }

    protected NativeKeyedAdapter(Logger logger) {
        super(logger);
    }

    @Override
    protected String getDefaultLabel() {
        // For example, a base default label of Provider becomes ProviderNative, keeping the native
        // variant's default label apart from the standard one.
        return super.getDefaultLabel() + "Native";
    }
}
