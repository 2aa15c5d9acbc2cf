package com.fentedex.foundation.advertising.facebook;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.FacebookBannerConfig;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;
import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * Enables facebook ads and provides ways to add test devices.
 */
public final class FacebookAdsManager {
    private static String[] testDevices = null;

    /** Activate facebook ad support. */
    public static void register() {
        // The provider, view mapping and namespace are registered only when markRegistered returns
        // false.
        if( !AdMediatorRegistry.markRegistered(FacebookAdsManager.class)){
            AdUnitConfiguration.registerProvider(FacebookBannerConfig.class, FacebookProviderFactory.class);
            AdMediatorView.registerAdViewMapping(FacebookBannerConfig.class, AdView.class);
            AdMediatorRegistry.registerNamespace(FacebookBannerConfig.class, "com.facebook.ads");
        }
    }

    /**
     * Set the list of test device IDs for facebook ads.
     */
    public static void setTestDevices(String[] devices) {
        // The array is stored as passed, not copied. Only initTestDevices reads it, so devices set
        // after that call take effect only when it runs again.
        testDevices = devices;
    }

    /** Registers the test devices with facebook's AdSettings when the platform check allows it. */
    public static void initTestDevices() {
        // Nothing is added before setTestDevices has been given a non-null array, or when
        // isDebuggable is false.
        if (testDevices !=null && PlatformSpecific.getInstance().isDebug()) {
            for (String device : testDevices) {
                AdSettings.addTestDevice(device);
            }
        }
    }

    private FacebookAdsManager() {}
}
