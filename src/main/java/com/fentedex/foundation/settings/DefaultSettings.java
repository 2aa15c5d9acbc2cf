package com.fentedex.foundation.settings;

/**
 * The settings used while the platform holds none.
 */
public final class DefaultSettings implements Settings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    private DefaultSettings() {
    }
}
