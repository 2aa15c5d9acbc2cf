/*
 * Generic contract that builds an ad provider from a configuration of the given type.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;

public interface AdProviderFactory<TConfiguration extends AdUnitConfiguration> {
	AdProvider create(TConfiguration settings);
}
