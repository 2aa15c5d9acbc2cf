/*
 * Immutable holder for one ad provider's name, show rate and timeout in seconds. SettingsParser
 * fills it, using 1.0 and 15 when the source omits the last two values.
 */
package com.fentedex.foundation.advertising.settings;

public class ProviderSettings {
    private final String name;
    private final float showRate;
    private final int timeoutSeconds;

    public ProviderSettings(String name, float showRate, int timeoutSeconds) {
        this.name = name;
        this.showRate = showRate;
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getName() {
        return this.name;
    }

    public float getShowRate() {
        return this.showRate;
    }

    public int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }
}
