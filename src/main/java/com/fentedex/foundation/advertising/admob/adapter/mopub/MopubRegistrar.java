package com.fentedex.foundation.advertising.admob.adapter.mopub;

import com.mopub.mobileads.GoogleAdMobInterstitial;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.fentedex.foundation.advertising.mopub.MoPubAdapterRegistrar;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

/**
 * Registers the MoPub provider for use when MoPub ads are being mediated by AdMob.
 */
public final class MopubRegistrar {

    /**
     * Registers the MoPub provider once; later calls do nothing.
     * <p/>
     * Throws if the GoogleAdMob* classes are missing, since AdMob ads would not show on devices
     * without Google Play services.
     */
    public static void register(
    ) {

        // Registration runs only when markRegistered returns false for this class object. Later
        // calls that get true skip both the delegate and the check.
        if (!AdMediatorRegistry.markRegistered(MopubRegistrar.class)) {
            MoPubAdapterRegistrar.register();
            // Referencing both class literals ties this file to those classes. Compilation fails
            // if either class is removed from the build.
            if (GooglePlayServicesBanner.class == null || GoogleAdMobInterstitial.class == null) {
                throw new UnsupportedOperationException(
                    "Need to manually create the GoogleAdMob* classes or AdMob ads won't show on devices without Google "
                        + "Play services (like Kindle Fire)... check version history and restore files.");
            }
        }
    }

    /**
     * A private constructor keeps this static-only class from being instantiated.
     */
    private MopubRegistrar(
    ) {
    }

}
