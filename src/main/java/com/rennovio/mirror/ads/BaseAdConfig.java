/*
 * Shared base for ad unit configs that turns in-house ads on for every subclass that does not
 * override the switch.
 */
package com.rennovio.mirror.ads;

import com.fentedex.foundation.android.advertising.banner.AdUnitConfig;

public abstract class BaseAdConfig extends AdUnitConfig {

    @Override
    public boolean inHouseAdsEnabled() {
        return true;
    }
}
