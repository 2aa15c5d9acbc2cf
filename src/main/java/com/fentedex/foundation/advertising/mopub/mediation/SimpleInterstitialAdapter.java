package com.fentedex.foundation.advertising.mopub.mediation;

import com.fentedex.foundation.util.logging.Logger;

/**
 * Simple parent class for InterstitialAdapters that only need 1 parameter, adUnitId
 */
public abstract class SimpleInterstitialAdapter extends InterstitialAdapter {

    /**
     * serverExtras must carry the ad unit id under "id". If the key is missing, the load fails as
     * a configuration error.
     */
    private final static String AD_UNIT_ID_KEY = "id";

    /**
     * Key in serverExtras that stores adUnitID
     */
    @Override
    protected String getAdUnitIdKey() {
        return AD_UNIT_ID_KEY;
    }

    protected SimpleInterstitialAdapter(Logger logger) {
        super(logger);
    }
}
