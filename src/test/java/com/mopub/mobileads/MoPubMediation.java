package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

/**
 * Test-only: the MoPub SDK's side of a custom event (it calls the protected members from this
 * package once its server names the custom event class).
 */
public final class MoPubMediation {
    private MoPubMediation() {
    }

    public static void loadBanner(CustomEventBanner banner, Context context, CustomEventBanner.CustomEventBannerListener listener,
                                  Map<String, Object> localExtras, Map<String, String> serverExtras) {
        banner.loadBanner(context, listener, localExtras, serverExtras);
    }

    public static void invalidate(CustomEventBanner banner) {
        banner.onInvalidate();
    }

    public static void loadInterstitial(CustomEventInterstitial interstitial, Context context,
                                        CustomEventInterstitial.CustomEventInterstitialListener listener,
                                        Map<String, Object> localExtras, Map<String, String> serverExtras) {
        interstitial.loadInterstitial(context, listener, localExtras, serverExtras);
    }

    public static void showInterstitial(CustomEventInterstitial interstitial) {
        interstitial.showInterstitial();
    }
}
