package com.fentedex.foundation.platform;

import com.fentedex.foundation.common.logging.LogSink;
import com.fentedex.foundation.container.ManagedContainer;
import com.fentedex.foundation.event.LogcatUsageLogger;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.service.Service;
import com.fentedex.foundation.service.ServiceImpl;
import com.fentedex.foundation.settings.DefaultSettings;
import com.fentedex.foundation.settings.Settings;

/**
 * Provides access to platform-specific implementations of foundation components.
 */
public abstract class PlatformSpecific implements Platform {

    /**
     * Static instance of this type.
     */
    static PlatformSpecific instance;
    /**
     * Initializes the singleton with the platform-specific instance.
     *
     * @param platform The platform-specific instance.
     */
    public static void initialize(PlatformSpecific platform) {
        // Only one initialization is allowed, and a second call throws even with the same
        // instance. Passing null leaves the singleton uninitialized.
        if (instance != null) {
            throw new UnsupportedOperationException("Cannot Initialize PlatformSpecific twice.");
        }

        instance = platform;
    }

    public static void configureContainer(ManagedContainer container) {
        // Requires initialize first, because the storage factory and the service registrations
        // both read the singleton.
        if (instance == null) {
            throw new UnsupportedOperationException("PlatformSpecific is not initialized.");
        }

        // A factory is registered rather than the current storage object, so storage is read from
        // the singleton when the container invokes the factory.
        container.resolve(UsageLogger.class).toFactory(new StorageFactory());
        // This goes through the instance method, so a subclass override of registerServices takes
        // part.
        instance.registerServices(container);
    }

    /**
     * Gets a logger for use with PlatformSpecific.
     */
    public static final LogSink logger = new PlatformLogger();
    /**
     * The storage implementation; created on first use when not set.
     */
    private UsageLogger storage;
    /**
     * The current settings object.
     */
    private Settings settings;

    /**
     * Gets the implementation of the platform-specific instance.
     *
     * @return The platform-specific instance.
     */
    public static Platform getInstance() {
        if (!isInitialized()) {
            throw new UnsupportedOperationException("PlatformSpecific is not initialized.");
        }

        return instance;
    }

    /**
     * Indicates if the singleton has been initialized.
     *
     * @return True if the instance has been initialized; otherwise, false.
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Registers services into the current container.
     *
     * @param services The container for resolving services for this platform.
     */
    public void registerServices(ManagedContainer services) {
        // This platform object itself serves Platform. Settings go through a factory bound to this
        // platform, so they follow getSettings at creation time.
        services.resolve(Platform.class).toInstance(this);
        services.resolve(Settings.class).toFactory(new SettingsFactory(this));
        services.resolve(Service.class).to(ServiceImpl.class);
    }

    /**
     * Gets a user-friendly name for the platform.
     *
     * @return The platform name.
     */
    @Override
    public String getPlatformName() {
        return "Unknown";
    }

    /**
     * Gets the current settings object for the platform.
     *
     * @return The settings for the platform.
     */
    public Settings getSettings() {
        // DefaultSettings.INSTANCE stands in while no settings object is held, so this never
        // returns null.
        return this.settings == null
                ? DefaultSettings.INSTANCE
                : settings;
    }

    /**
     * Gets the storage implementation for this platform.
     *
     * @return The storage implementation for this platform.
     */
    @Override
    public UsageLogger getStorage() {
        // The storage is created on first use. After setStorage(null), the next call creates a
        // fresh LogcatUsageLogger.
        if (this.storage == null) {
            this.storage = new LogcatUsageLogger();
        }

        return storage;
    }

    /**
     * Sets the storage.
     *
     * @param storage The storage implementation to use.
     */
    public static void setStorage(UsageLogger storage) {
        ((PlatformSpecific) PlatformSpecific.getInstance()).replaceStorage(storage);
    }

    /**
     * Replaces the current storage implementation with the provided implementation.
     *
     * @param storage The storage implementation to use.
     */
    private void replaceStorage(UsageLogger storage) {
        // The next getStorage call returns this value, and so does the storage factory registered
        // in configureContainer.
        this.storage = storage;
    }

}
