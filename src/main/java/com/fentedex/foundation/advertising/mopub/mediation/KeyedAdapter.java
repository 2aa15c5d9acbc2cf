package com.fentedex.foundation.advertising.mopub.mediation;

import com.fentedex.foundation.util.logging.Logger;

/**
 * Parent class for BannerAdapters that take in an ad unit id, width, and height
 */
public abstract class KeyedAdapter extends BaseMediatedBannerAdapter {

    /**
     * These are the serverExtras key names for this adapter family. NativeKeyedAdapter uses
     * "adUnitID", "adWidth" and "adHeight" instead.
     */
    final static String AD_UNIT_ID_KEY = "id";
    final static String AD_WIDTH_KEY = "width";
    final static String AD_HEIGHT_KEY = "height";

    /**
     * Key in serverExtras that stores adUnitID
     */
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

    protected KeyedAdapter(Logger logger) {
        super(logger);
    }

}
