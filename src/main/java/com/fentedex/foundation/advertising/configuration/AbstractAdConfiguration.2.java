package com.fentedex.foundation.advertising.configuration;

/**
 * Holds configuration information for particular ad networks.
 */
public abstract class AbstractAdConfiguration extends AdUnitConfiguration {

    protected AbstractAdConfiguration(String adUnitId, AdConfigOptions options) {
        super(adUnitId, options);
    }

    /**
     * Returns the narrower type, so a renamed result can be renamed again without a cast.
     */
    public abstract AbstractAdConfiguration reconfigureWithName(String newName);
}
