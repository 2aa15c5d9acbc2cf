/*
 * Registers the Millennial banner provider with the mediation system, behind a registry guard and
 * an API-level check. Once the guard passes, the configuration-to-factory mapping is always
 * recorded. Only on JELLY_BEAN or newer does registration also add the SDK initializer, the view
 * mapping and the package namespaces.
 */
package com.fentedex.foundation.advertising.millennial;

import android.os.Build;

import com.fentedex.foundation.advertising.configuration.MillennialBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

import java.lang.reflect.Field;

public final class MillennialRegistrar {

    /**
     * Writes a static field by reflection, making it accessible first. Any Throwable, such as a
     * missing field or a wrong value type, makes it return false instead of propagating.
     */
    static boolean setStaticFieldValue(@SuppressWarnings("rawtypes") Class clazz, String fieldName,
                                       Object value) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
            return true;
        } catch (Throwable t) {
            // ignored
        }
        return false;
    }

    public static void register() {
        // The body runs only when markRegistered returns false, so the registry decides whether
        // this call still needs to register anything.
        if (!AdMediatorRegistry.markRegistered(MillennialRegistrar.class)) {
            AdUnitConfiguration.registerProvider(MillennialBannerConfiguration.class,
                    InlineAdProviderFactory.class);
            if (canDisplayAds()) {
                AdMediatorView.addInitializer(new MillennialSdkInitializer());
                AdMediatorView.registerAdViewMapping(MillennialBannerConfiguration.class, MillennialAdWrapper.class);
                AdMediatorRegistry.registerNamespace(MillennialBannerConfiguration.class, "com.millennialmedia", "com.moat.analytics.mobile");
            }
        }
    }

    private MillennialRegistrar() {
    }

    public static boolean canDisplayAds() {
        // JELLY_BEAN is API level 16. For example, a device on API 15 gets false and shows no
        // Millennial ads.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
