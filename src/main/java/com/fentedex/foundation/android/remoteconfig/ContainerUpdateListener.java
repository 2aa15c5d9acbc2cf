package com.fentedex.foundation.android.remoteconfig;

import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

import java.util.Locale;

/**
 * Receives container refreshes after the first load and forwards only those with a refresh time
 * not seen before.
 */
class ContainerUpdateListener implements ContainerHolder.ContainerAvailableListener {
    final ContainerResultCallback resultCallback;

    ContainerUpdateListener(ContainerResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override public void onContainerAvailable(ContainerHolder containerHolder, String newVersion) {
        if (containerHolder.getStatus().isSuccess()) {
            Container container = containerHolder.getContainer();

            // Skip an update whose refresh time was already handled
            long newRefreshTime = container.getLastRefreshTime();
            // lastRefreshTime starts at 0, so the first successful refresh passes unless its own
            // refresh time is 0.
            if (newRefreshTime == resultCallback.loader.lastRefreshTime) {
                GtmContainerLoader.LOG.debug("Ignoring GTM container update (already seen)");
            } else {
                resultCallback.loader.log(String.format(Locale.getDefault(),
                        "Loaded container %s, last refresh time %d, version %s",
                        resultCallback.loader.containerId, resultCallback.loader.lastRefreshTime,
                        newVersion));
                boolean isDefault = container.isDefault();
                // newVersion can be null!
                resultCallback.logger.logEvent(resultCallback.loader.loadEvent(container.getContainerId(), isDefault));
                // A null newVersion leaves out the version suffix.
                GtmContainerLoader.LOG.info("Loaded GTM container %s (last refresh time %d)%s%s",
                        container.getContainerId(),
                        newRefreshTime, newVersion == null ? "" : " - updating to version " + newVersion,
                        isDefault ? " - default container" : "");

                // The usage event above is logged whether or not the callback takes updates.
                if (resultCallback.callback.wantUpdates()) {
                    resultCallback.callback.onLoadSuccessful(new ContainerValues(containerHolder));
                }
                // Remember this refresh time to skip repeated updates
                resultCallback.loader.lastRefreshTime = newRefreshTime;
            }
        } else {
            // A failed refresh is reported with the announced version, which may be null.
            resultCallback.loader.reportFailure(resultCallback.logger, resultCallback.errorPrefix,
                    containerHolder.getStatus(),
                    resultCallback.defaultResourceSize,
                    newVersion);
        }
    }
}
