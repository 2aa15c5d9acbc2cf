// Stand-in for the legacy Amazon Mobile Ads SDK's AdTargetingOptions (the SDK needs its ad servers): only the members
// this project calls. It only holds the values; nothing is sent anywhere.
package com.amazon.device.ads.legacy;

import java.util.HashMap;
import java.util.Map;

public class AdTargetingOptions {
    private final Map<String, String> advancedOptions = new HashMap<String, String>();
    private long floorPrice;
    private boolean geoLocationEnabled;

    public AdTargetingOptions() {
    }

    public void setFloorPrice(long floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setAdvancedOption(String key, String value) {
        advancedOptions.put(key, value);
    }

    public void enableGeoLocation(boolean enabled) {
        this.geoLocationEnabled = enabled;
    }

    public boolean isGeoLocationEnabled() {
        return geoLocationEnabled;
    }

    @Override
    public String toString() {
        return "floor=" + floorPrice + " geo=" + geoLocationEnabled + " " + advancedOptions;
    }
}
