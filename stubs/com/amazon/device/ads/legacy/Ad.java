// Stand-in for the legacy Amazon Mobile Ads SDK's Ad (the SDK needs its ad servers): the type handed to listener
// callbacks; the project calls no members on it.
package com.amazon.device.ads.legacy;

public interface Ad {
}
