/*
 * Adapts the banner controller's createSettingsProvider hook to the service factory interface, so
 * the container builds its ValueLoader through whatever override a subclass supplies.
 */
package com.fentedex.foundation.android.advertising.banner;

import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.n.locator.ServiceLocator;
import com.fentedex.foundation.n.registration.ServiceFactory;

/**
 * Provider of settings loader for banner ad controller.
 */
class SettingsProviderFactory implements ServiceFactory {

    final BannerAdController bannerController;

    SettingsProviderFactory(BannerAdController bannerController) {
        this.bannerController = bannerController;
    }

    @Override
    public Object create(ServiceLocator sl) {
        // Delegates to provide, which returns the loader with its ValueLoader type.
        return provide(sl);
    }

    public ValueLoader provide(ServiceLocator sl) {
        return bannerController.createSettingsProvider(sl);
    }
}
