package com.fentedex.foundation.android.advertising.diagnostics;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Supplies the diagnostics with the packages to leave out and the map from SDK namespaces to ad
 * configuration types.
 */
abstract class BaseConfigProvider {
    protected static final List<String> excludedPackages = new ArrayList<>();

    protected abstract Iterable<String> getExcludedPackages();

    protected abstract Map<String, Class<? extends AdUnitConfiguration>> getClassMap();
}
