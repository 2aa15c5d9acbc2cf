/*
 * Configures BaseConfigProvider with the inherited excludedPackages and with AdMediatorRegistry's
 * namespace-to-configuration-class map, fetched on each getClassMap call.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

import java.util.Map;

final class DiagnosticsConfigProvider extends BaseConfigProvider {
    @Override
    protected Iterable<String> getExcludedPackages() {
        return excludedPackages;
    }

    @Override
    protected Map<String, Class<? extends AdUnitConfiguration>> getClassMap() {
        return AdMediatorRegistry.getNamespaceProviders();
    }
}
