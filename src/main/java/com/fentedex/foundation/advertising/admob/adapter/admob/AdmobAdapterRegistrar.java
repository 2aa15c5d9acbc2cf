/*
 * Runs the AdMob configuration step from one static call, but only when the mediator registry's
 * check on this class returns false.
 */
package com.fentedex.foundation.advertising.admob.adapter.admob;

import com.fentedex.foundation.advertising.admob.AdMobConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

public final class AdmobAdapterRegistrar {

    private AdmobAdapterRegistrar() {
    }

    public static void register() {
        // Registers the AdMob configuration only once.
        if (!AdMediatorRegistry.markRegistered(AdmobAdapterRegistrar.class))
            AdMobConfiguration.register();
    }

}
