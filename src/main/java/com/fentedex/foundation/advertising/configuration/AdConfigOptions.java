/*
 * Immutable settings for one ad unit: an optional name, a show rate, a soft timeout in seconds and
 * an optional fixed size in dp. The shorter constructors chain into the four-argument one. They
 * fill in a show rate of 1.0, a 15-second timeout and no fixed size, so Default has a null name
 * and those values.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

/**
 * Configuration options for an ad unit.
 */
public class AdConfigOptions {
    public static final AdConfigOptions Default = new AdConfigOptions(null);
    /**
     * Differs from Default only in its show rate of 0 instead of 1.0.
     */
    public static final AdConfigOptions OffByDefault = new AdConfigOptions(null, 0f, 15);
    private final float showRate;
    private final String name;
    private final int softTimeoutSeconds;
    private final Size fixedSizeDp;

    public AdConfigOptions(String name) {
        this(name, 1.0f, 15);
    }

    public AdConfigOptions(String name, float showRate, int softTimeout) {
        this(name, showRate, softTimeout, null);
    }

    public AdConfigOptions(String name, float showRate, int softTimeout, Size fixedSizeDp) {
        this.showRate = showRate;
        this.name = name;
        this.softTimeoutSeconds = softTimeout;
        this.fixedSizeDp = fixedSizeDp;
    }

    public float getShowRate() {
        return showRate;
    }

    public String getName() {
        return name;
    }

    public int getSoftTimeoutSeconds() {
        return softTimeoutSeconds;
    }

    public Size getFixedSizeDp() {
        return fixedSizeDp;
    }
}
