/*
 * Receives the result of a Tag Manager container load started by GtmContainerLoader and routes it.
 * A successful holder is wrapped in ContainerValues and passed to the ConfigCallback, and a failed
 * one is reported through the loader's reportFailure. Each instance carries what it needs from
 * load time: the loader, callback, logger, the extra failure text and the measured
 * default-resource size. An update listener is attached to the holder before the status is
 * checked, so it is registered on both outcomes.
 */
package com.fentedex.foundation.android.remoteconfig;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.fentedex.foundation.android.h.ConfigCallback;
import com.fentedex.foundation.event.UsageLogger;

import java.util.Locale;

class ContainerResultCallback implements ResultCallback {
    final GtmContainerLoader loader;
    final ConfigCallback callback;
    final UsageLogger logger;
    final String errorPrefix;
    final int defaultResourceSize;

    ContainerResultCallback(GtmContainerLoader loader, ConfigCallback callback, UsageLogger logger,
                            String errorPrefix, int defaultResourceSize) {
        this.loader = loader;
        this.callback = callback;
        this.logger = logger;
        this.errorPrefix = errorPrefix;
        this.defaultResourceSize = defaultResourceSize;
    }

    /**
     * The cast assumes the pending result is a ContainerHolder; any other Result type would throw
     * ClassCastException here.
     */
    @Override public void onResult(Result result) {
        handleHolder((ContainerHolder) result);
    }

    public void handleHolder(ContainerHolder containerHolder) {
        if (callback.wantUpdates()) {
            loader.log("wantUpdates is true (containerId " + loader.containerId + ")");
        }
        containerHolder
                .setContainerAvailableListener(new ContainerUpdateListener(this));
        if (containerHolder.getStatus().isSuccess()) {
            Container container = containerHolder.getContainer();
            loader.log(String.format(Locale.getDefault(),
                    "Loaded container %s, last refresh time %d",
                    loader.containerId, container.getLastRefreshTime()));
            boolean isDefault = container.isDefault();
            if (isDefault) {
                // Report that the bundled default container is in use
                logger.logEvent(loader.loadEvent(container.getContainerId(), isDefault));
            }
            callback.onLoadSuccessful(new ContainerValues(containerHolder));
        } else {
            // On this path the ConfigCallback is not called, and the version argument is null, so
            // the logged message reads "version null".
            loader.reportFailure(logger, errorPrefix, containerHolder.getStatus(), defaultResourceSize, null);
        }
    }
}
