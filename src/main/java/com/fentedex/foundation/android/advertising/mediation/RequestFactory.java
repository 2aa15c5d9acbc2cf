package com.fentedex.foundation.android.advertising.mediation;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;

/**
 * Builds an AdProviderContext for one ad unit, chosen by configuration class and unit id.
 */
public interface RequestFactory {
	AdProviderContext create(Class<? extends AdUnitConfiguration> configType, String adUnitId);
}
