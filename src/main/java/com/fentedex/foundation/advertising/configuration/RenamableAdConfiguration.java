/*
 * Abstract base for unit configurations that must implement reconfigureWithName. That method
 * returns the narrower RenamableAdConfiguration type, so its result can be renamed again without a
 * cast.
 */
package com.fentedex.foundation.advertising.configuration;

/**
 * Holds configuration information for particular ad networks.
 */
public abstract class RenamableAdConfiguration extends AdUnitConfiguration {

    protected RenamableAdConfiguration(String adUnitId, AdConfigOptions options) {
        super(adUnitId, options);
    }

    public abstract RenamableAdConfiguration reconfigureWithName(String newName);
}
