package com.fentedex.foundation.advertising.admob.adapter.millennial;

import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

/**
 * Registers the Millennial provider for use when Millennial ads are being mediated by AdMob.
 */
public final class MillennialRegistrar {

    /**
     * Registers the Millennial provider once; later calls do nothing.
     */
    public static void register(
    ) {

        // The delegate runs only when markRegistered returns false for this class object. A true
        // result skips it, so repeated calls register nothing.
        if (!AdMediatorRegistry.markRegistered(MillennialRegistrar.class)) {
            // This call is fully qualified because this class has the same simple name. An
            // unqualified call would call this method itself instead.
            com.fentedex.foundation.advertising.millennial.MillennialRegistrar.register();
        }
    }

    /**
     * A private constructor keeps this static-only class from being instantiated.
     */
    private MillennialRegistrar(
    ) {
    }

}
