package com.fentedex.foundation.platform;

import com.fentedex.foundation.n.locator.ServiceLocator;
import com.fentedex.foundation.n.registration.ServiceFactory;
import com.fentedex.foundation.settings.Settings;

/**
 * Factory type for creating a default settings instance.
 */
class SettingsFactory implements ServiceFactory {

    /**
     * The platform using the factory.
     */
    final PlatformSpecific platform;

    @Override
    public Object create(ServiceLocator locator) {
        // Delegates so the container's untyped factory call gets the Settings-typed result.
        return createSettings(locator);
    }

    /**
     * Constructs an instance of SettingsFactory.
     *
     * @param platform The platform using the factory.
     */
    SettingsFactory(PlatformSpecific platform) {
        this.platform = platform;
    }

    /**
     * Creates a default implementation of the settings object.
     *
     * @return The default settings object.
     */
    public Settings createSettings(ServiceLocator container) {
        // The container argument is ignored. Each call returns the platform's current settings, or
        // DefaultSettings.INSTANCE when none are held.
        return this.platform.getSettings();
    }

}
