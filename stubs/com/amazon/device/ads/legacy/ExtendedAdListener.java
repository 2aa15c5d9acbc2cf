// Stand-in for the legacy Amazon Mobile Ads SDK's ExtendedAdListener (the SDK needs its ad servers): only the methods
// this project implements.
package com.amazon.device.ads.legacy;

import android.graphics.Rect;

public interface ExtendedAdListener extends AdListener {
    void onAdResized(Ad ad, Rect rect);

    void onAdExpired(Ad ad);
}
