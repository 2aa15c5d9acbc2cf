/*
 * Forwards the loaded value to AdLogger.applyConfig. In test mode on a debug build, the loaded
 * value is ignored and a LocalAdLoggerConfig with one default "local" FilterRule is applied
 * instead; otherwise a null value is dropped.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import com.fentedex.foundation.android.advertising.LoadCallback;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class AdLoggerConfigListener implements LoadCallback {
    final AdLogger logger;

    AdLoggerConfigListener(AdLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onLoaded(Object value) {
        // A null value casts without error and is handled by applyConfig.
        applyConfig((AdLoggerConfig) value);
    }

    public void applyConfig(AdLoggerConfig config) {
        if (AdLogger.testMode && PlatformSpecific.getInstance().isDebug()) {
            Map<String, List<FilterRule>> filters = Collections.singletonMap("local", Collections.singletonList(new FilterRule()));
            logger.applyConfig(new LocalAdLoggerConfig(this, filters));
        } else if (config!=null) {
            logger.applyConfig(config);
        }
    }
}
