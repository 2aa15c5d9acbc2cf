/*
 * Contract for a source of mediation configurations: a registration step plus a lookup by
 * available ad size and banner type.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

public interface ConfigurationProvider {
    void registerProviders();
    AdMediatorConfiguration getAdConfiguration(Size actualAdSize, AdBannerType adBannerType);
}
