/*
 * Guards a one-time AdMarvel registration that is keyed on this class in AdMediatorRegistry.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

import com.fentedex.foundation.advertising.admarvel.AdMarvelRegistrar;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

public final class AdmarvelAdapterRegistry {
    /**
     * The private constructor allows only static use.
     */
    private AdmarvelAdapterRegistry() {
    }

    public static void register() {
        // Registers the AdMarvel adapter only once.
        if (AdMediatorRegistry.markRegistered(AdmarvelAdapterRegistry.class)) {
            return;
        }

        AdMarvelRegistrar.register();
    }
}
