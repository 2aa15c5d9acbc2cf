/*
 * Starts a Google Tag Manager container load for one container id and reports the outcome through
 * a ConfigCallback. loadFromNetwork first measures the bundled default resource and records any
 * failure as extra text. It then pushes market and debug values into the data layer, requests the
 * container and hands the pending result to a ContainerResultCallback. That callback calls back
 * into log, reportFailure and containerId here, which is why they are package-visible.
 */
package com.fentedex.foundation.android.remoteconfig;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.fentedex.foundation.android.h.ConfigCallback;
import com.fentedex.foundation.android.h.RemoteConfig;
import com.fentedex.foundation.android.platform.AndroidPlatform;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.store.links.MarketProvider;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/** Loads a GTM container from either the network or from a bundled resource. */
public class GtmContainerLoader extends RemoteConfig {

    static final Logger LOG = LoggerFactory.getLogger("GoogleTagManagerRemoteConfig");

    final String containerId;
    long lastRefreshTime;
    private final Context context;

    /**
     * Without a market provider, no marketName value is pushed to the data layer during a load.
     */
    public GtmContainerLoader(Context context, String containerId, int resId) {
        this.context = context;
        marketSource = null;
        this.containerId = containerId;
        defaultResourceId = resId;
        logger = PlatformSpecific.getInstance().getStorage();
    }

    public GtmContainerLoader(Context context,
                              MarketProvider marketSource,
                              String containerId,
                              int resId) {
        this.context = context;
        this.marketSource = marketSource;
        this.containerId = containerId;
        defaultResourceId = resId;
        logger = PlatformSpecific.getInstance().getStorage();
    }

    /**
     * These are declared after the constructors but are final, so each constructor must assign all
     * three.
     */
    private final MarketProvider marketSource;
    private final int defaultResourceId;
    private final UsageLogger logger;

    @Override protected void loadFromNetwork(final ConfigCallback callback) {
        int defaultResourceSize = 0;
        boolean hasErrorOnDefaultFile = false;
        UsageLogger logger = PlatformSpecific.getInstance().getStorage();
        // -1 means there is no bundled default; the size then stays 0 and no error text is added.
        if (defaultResourceId != -1) {
            try {
                // Looking up the name first makes a bad id fail with NotFoundException before any
                // stream is opened.
                context.getResources().getResourceName(defaultResourceId);
                InputStream resource = context.getResources().openRawResource(defaultResourceId);
                // available() is taken as the resource's byte size, which is used only in failure
                // reports.
                defaultResourceSize = resource.available();
                resource.close();
            } catch (Resources.NotFoundException e) {
                logger.logError("Default container resource is not found", e);
                hasErrorOnDefaultFile = true;
            } catch (IOException e) {
                logger.logError("Failed to open default container resource", e);
                hasErrorOnDefaultFile = true;
            }
        }

        boolean isDebugBuild = AndroidPlatform.getInstance().isDebug();

        TagManager tagManager = TagManager.getInstance(context);
        tagManager.setVerboseLoggingEnabled(isDebugBuild);

        // These are pushed before the container is requested, so they are already in the data
        // layer when it loads.
        if (marketSource != null) {
            tagManager.getDataLayer().push("marketName", marketSource.getName());
        }
        tagManager.getDataLayer().push("debugBuild", isDebugBuild);

        // This text, with its leading space, ends any failure message, e.g. "...version null
        // Previous error: no default resource."
        String appendMessage = hasErrorOnDefaultFile ? " Previous error: no default resource." : "";

        log("Load GTM container " + containerId);
        // Asks Tag Manager for a saved or network container in preference to the bundled default
        // named by defaultResourceId.
        PendingResult<ContainerHolder> pendingResult =
                tagManager.loadContainerPreferNonDefault(containerId, defaultResourceId);
        // With a null callback the load still starts, but its result is never handled.
        if (callback != null) {
            pendingResult.setResultCallback(
                    new ContainerResultCallback(this, callback, logger, appendMessage,
                            defaultResourceSize));
        }
    }

    void log(String message) {
        // Only logged in debug mode
        if (PlatformSpecific.getInstance().isDebug()) {
            logger.logMessage(message);
        }
    }

    /**
     * Packs every Status field, the default-resource size, the version and the extra text into one
     * line. It logs that line wrapped in a RuntimeException, so the logger receives a throwable.
     * errorPrefix is the last format argument, so it ends the message rather than starting it.
     */
    final void reportFailure(UsageLogger logger, String errorPrefix, Status status, int defaultResourceSize,
                             String newVersion) {
        final String message =
                String.format(Locale.getDefault(),
                        "Status message: %s, statusCode %d, isCanceled %b, isInterrupted %b, hasResolution %b, defaultResourceSize %d, version %s%s",
                        status.getStatusMessage(),
                        status.getStatusCode(),
                        status.isCanceled(),
                        status.isInterrupted(),
                        status.hasResolution(),
                        defaultResourceSize,
                        newVersion,
                        errorPrefix);
        logger.logError("Failed to get remote config", new RuntimeException(message));
    }
}
