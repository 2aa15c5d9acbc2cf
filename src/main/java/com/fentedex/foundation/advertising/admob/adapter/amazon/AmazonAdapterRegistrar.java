/*
 * Offers static calls that gate Amazon adapter registration on a mediator registry check and turn
 * on ad test flags in debug builds.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon;

import com.amazon.device.ads.legacy.AdRegistration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.platform.PlatformSpecific;

public final class AmazonAdapterRegistrar {

    private AmazonAdapterRegistrar() {
    }

    /**
     * The inner call uses the full package name because the other registrar shares this class's
     * simple name.
     */
    public static void register() {
        // Registers the Amazon adapter only once.
        if (!AdMediatorRegistry.markRegistered(AmazonAdapterRegistrar.class))
            com.fentedex.foundation.advertising.amazon.AmazonAdapterRegistrar.register();
    }

    public static void enableTesting() {

        // Both flags are set only when the platform reports a debug build; otherwise the method
        // does nothing.
        if (PlatformSpecific.getInstance().isDebug()) {
            AdRegistration.enableTesting(true);
            AdRegistration.enableLogging(true);
        }

    }

}
