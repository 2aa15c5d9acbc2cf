// Stand-in for the legacy Amazon Mobile Ads SDK's AdProperties (the SDK needs its ad servers): passed to
// AdListener.onAdLoaded; the project calls no members on it.
package com.amazon.device.ads.legacy;

public class AdProperties {
    AdProperties() {
    }
}
