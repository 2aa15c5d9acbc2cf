package com.fentedex.foundation.advertising.admob.adapter.facebook;

import com.fentedex.foundation.advertising.facebook.FacebookAdsManager;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

public final class FacebookAdapterRegistrar {

    private FacebookAdapterRegistrar() {
    }

    /**
     * FacebookAdsManager.register() runs only when markRegistered returns false for this class.
     */
    public static void register() {
        // Registers the Facebook adapter only once.
        if (!AdMediatorRegistry.markRegistered(FacebookAdapterRegistrar.class))
            FacebookAdsManager.register();
    }

}
