package com.fentedex.foundation.android.advertising.diagnostics;

import java.util.List;
import java.util.Map;

/**
 * An enabled config with the given filters, built locally instead of loaded.
 */
class LocalAdLoggerConfig extends AdLoggerConfig {
    LocalAdLoggerConfig(AdLoggerConfigListener listener, Map<String, List<FilterRule>> filters) {
        this.enabled = true;
        this.filters = filters;
    }
}
