/*
 * Wires the Amazon banner configuration into mediation by mapping it to AmazonAdLoaderFactory as
 * its provider, to AmazonAdView as its view and to the SDK package as its namespace, all only when
 * AdMediatorRegistry.markRegistered returns false for this class.
 */
package com.fentedex.foundation.advertising.amazon;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;

public final class AmazonAdapterRegistrar {
    public static void register() {
        if (!AdMediatorRegistry.markRegistered(AmazonAdapterRegistrar.class)) {
            AdUnitConfiguration.registerProvider(AmazonBannerConfiguration.class, AmazonAdLoaderFactory.class);
            AdMediatorView.registerAdViewMapping(AmazonBannerConfiguration.class, AmazonAdView.class);
            AdMediatorRegistry.registerNamespace(AmazonBannerConfiguration.class, "com.amazon.device.ads.legacy");
        }
    }

    /**
     * Private so the class is used only through its static register method.
     */
    private AmazonAdapterRegistrar() {
    }
}
