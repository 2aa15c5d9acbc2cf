// Stand-in for the legacy Amazon Mobile Ads SDK's AdProperties (not served by any registry): passed to
// AdListener.onAdLoaded; the project calls no members on it.
package com.amazon.device.ads.legacy;

public class AdProperties {
    AdProperties() {
    }
}
