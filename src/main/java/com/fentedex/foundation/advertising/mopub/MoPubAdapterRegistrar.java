package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.HtmlBannerWebView;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

/**
 * Registers the MoPub provider, its ad views and its package namespace with the advertising framework.
 */
public final class MoPubAdapterRegistrar {
    /**
     * Registers the MoPub classes, only on the first call.
     */
    public static void register() {
        // The body runs only when markRegistered returns false.
        if (!AdMediatorRegistry.markRegistered(MoPubAdapterRegistrar.class)) {
            AdUnitConfiguration.registerProvider(MoPubBannerConfiguration.class, MoPubProviderFactory.class);
            // Both the bidding view and the HTML web view are tied to the MoPub banner
            // configuration.
            AdMediatorView.registerAdViewMapping(MoPubBannerConfiguration.class, BiddingMoPubBannerView.class);
            AdMediatorView.registerAdViewMapping(MoPubBannerConfiguration.class, HtmlBannerWebView.class);
            AdMediatorRegistry.registerNamespace(MoPubBannerConfiguration.class, "com.mopub");
        }
    }

    /**
     * Static use only; no instances can be created from outside.
     */
    private MoPubAdapterRegistrar() {
        // Intentionally empty
    }
}
