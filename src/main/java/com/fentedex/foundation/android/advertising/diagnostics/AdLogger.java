/*
 * Singleton that receives ad status reports and routes them to ad diagnostic loggers once a config
 * has been applied. loadConfig hands an AdLoggerConfigListener to the ValueLoader, and the
 * listener feeds applyConfig. That call builds a local logger (file plus system, or system alone),
 * an unthrottled remote service logger, and a FilterRoutingLogger that throttles the remote route,
 * then publishes the active logger and enabled categories to DiagnosticsHook. Until then, status
 * calls skip logging but still write session state to platform storage. Refresh requests and
 * panic-logging starts made before configuration are remembered and replayed when applyConfig
 * finishes.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import android.content.Context;

import com.fentedex.foundation.advertising.mediation.AdStatusReporter;
import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.android.advertising.diagnostics.logging.CompositeLogger;
import com.fentedex.foundation.android.advertising.diagnostics.logging.FilterRoutingLogger;
import com.fentedex.foundation.android.advertising.diagnostics.logging.LogcatAdLogger;
import com.fentedex.foundation.android.advertising.diagnostics.logging.ServiceAdLogger;
import com.fentedex.foundation.android.advertising.diagnostics.logging.SystemAdLogger;
import com.fentedex.foundation.android.advertising.diagnostics.logging.file.FileAdLogger;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * @see DiagnosticsHook
 */
public class AdLogger implements AdStatusReporter {
    private static final Logger log = LoggerFactory.getLogger("AdLogging");
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile AdLogger instance;
    /**
     * When true on a debug build, applyConfig sends all status messages to logcat, and the config
     * listener replaces the loaded config with a local-only one.
     */
    public static boolean testMode = false;

    private volatile AdLoggerConfig config;
    private volatile com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger localLogger;
    /**
     * The raw service logger: logRemote writes to it directly, bypassing the throttle and filter
     * routing that wrap it inside compositeLogger.
     */
    private volatile com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger remoteLogger;
    /**
     * Target of every status message; normally compositeLogger, or a logcat logger in test mode.
     */
    private volatile com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger activeLogger;
    private volatile FilterRoutingLogger compositeLogger;
    private volatile FileAdLogger fileLogger;

    /**
     * Written last in applyConfig, after every logger field is set, so unsynchronized readers that
     * see true also see the loggers.
     */
    private volatile boolean initialized;
    private volatile int pendingRefreshes;
    private volatile int panicDepth;

    //---------------------------------------------------------------
    // Startup
    //---------------------------------------------------------------

    public static AdLogger getInstance() {
        if (instance == null) {
            synchronized (AdLogger.class) {
                if (instance == null) {
                    instance = new AdLogger();
                }
            }
        }
        return instance;
    }

    private AdLogger() {}

    public void loadConfig(ValueLoader valueLoader) {
        // The loaded value comes back through AdLoggerConfigListener.onLoaded, which calls
        // applyConfig; status logging stays off until then.
        valueLoader.loadValue("ad_logger_config_v2", AdLoggerConfig.class, new AdLoggerConfigListener(this));
    }

    public synchronized void requestRefresh() {
        if (initialized) {
            flushFileLogger();
        }
        pendingRefreshes++;
    }

    //---------------------------------------------------------------
    // AdStatusReporter members
    //---------------------------------------------------------------

    @Override
    public void setCurrentlyDisplayingAd(String source, String currentAd) {
        if (initialized) {
            activeLogger.log(null, LogCategory.Status, "Displaying ad for "+formatSource(source, currentAd), 0);
        }
    }

    @Override
    public void beginPreparingAd() {
        if (initialized) {
            activeLogger.log(null, LogCategory.Status, "Preparing ad", 0);
        }
        // Clears all three session-state keys, even before initialization, so a new ad starts with
        // no status left from the previous one.
        UsageLogger usageLogger = PlatformSpecific.getInstance().getStorage();
        usageLogger.logSessionState("adSearchStatus", (Object) null);
        usageLogger.logSessionState("adProviderStatus", (Object) null);
        usageLogger.logSessionState("adSequencerStatus", (Object) null);
    }

    @Override
    public void setAdSearchStatus(String keyword, String message) {
        // Example: keyword "k" and message "m" give "k: m"; a null keyword gives just "m".
        String searchStatus = (keyword == null ? "" : keyword + ": ") + message;
        if (initialized) {
            activeLogger.log(null, LogCategory.Status, "Searching ad: "+searchStatus, 0);
        }
        PlatformSpecific.getInstance().getStorage().logSessionState("adSearchStatus", searchStatus);
    }

    @Override
    public void setAdProviderFailedStatus(String source, String message) {
        String providerStatus = message + " - " + source;
        if (initialized) {
            activeLogger.log(null, LogCategory.Status, "message:   "+ providerStatus, 0);
        }
        PlatformSpecific.getInstance().getStorage().logSessionState("adProviderStatus", providerStatus);
    }

    @Override
    public void setAdProviderStatus(String primarySource, String primaryKey, String message) {
        if (initialized) {
            // Reuses the failed-status path with the formatted source, so the result reads "m - P
            // (K)". Before initialization nothing is logged or stored.
            setAdProviderFailedStatus(formatSource(primarySource, primaryKey), message);
        }
    }

    @Override
    public void setAdSequencerStatus(String message) {
        if (initialized) {
            activeLogger.log(null, LogCategory.Status, "sequencer: " + message, 0);
        }
        PlatformSpecific.getInstance().getStorage().logSessionState("adSequencerStatus", message);
    }

    //---------------------------------------------------------------
    // Other External API
    //---------------------------------------------------------------
    synchronized void startPanicLogging() {
        // Only the first nested start applies panic filters. If the logger is not yet initialized,
        // applyConfig applies them later because panicDepth stays above zero.
        panicDepth++;
        if (panicDepth==1) {
            if (initialized) {
                applyPanicFilters();
            }
        } else if (panicDepth>10) {
            log.debug("Mismatched calls to start/stop panic logging? (too many calls to start)");
        }
    }

    synchronized void stopPanicLogging() {
        // Only the stop that brings the depth back to zero restores the configured filters.
        panicDepth--;
        if (panicDepth==0) {
            if (initialized) {
                reapplyFilters();
            }
        } else if (panicDepth<0) {
            log.debug("Mismatched calls to start/stop panic logging! (too many calls to stop)");
        }
    }

    /**
     * Writes straight to the service logger, skipping category filters and the remote throttle;
     * before applyConfig it only warns.
     */
    void logRemote(String category, LogCategory eventname, String message) {
        if (remoteLogger==null) {
            log.warn("No remote ad logger available to log message: (%s, %s, %s)", category, eventname, message);
            return;
        }
        remoteLogger.log(category, eventname, message, 1);
    }

    void logLocal(String category, LogCategory eventname, String message) {
        if (localLogger==null) {
            log.warn("No local ad logger available to log message: (%s, %s, %s)", category, eventname, message);
            return;
        }
        localLogger.log(category, eventname, message, 1);
    }

    //---------------------------------------------------------------
    // Internal (config)
    //---------------------------------------------------------------

    synchronized void applyConfig(AdLoggerConfig config) {
        // Runs at most once: after a successful apply, later configs are ignored. A disabled
        // config returns before anything is built, leaving initialized false so a later config can
        // still apply.
        if (initialized) {
            return;
        }
        if (!config.enabled) {
            return;
        }
        // Zero means unset: for example, 0 becomes 300 seconds, while 120 stays 120.
        int throttleSeconds = config.remoteThrottleSeconds==0? 5*60 : config.remoteThrottleSeconds;
        Context context = BaseApplication.getInstance().getApplicationContext();

        try {
            // If the log file cannot be created, the error is logged and fileLogger stays null, so
            // local logging falls back to the system logger alone.
            if (config.localFileLoggerEnabled) {
                fileLogger = new FileAdLogger(context);
            }
        } catch(IOException ex) {
            log.error("Failed to create file for storing ad logs", ex);
        }

        // Create local loggers
        com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger systemLogger = new SystemAdLogger();
        localLogger = fileLogger!=null
                ? new CompositeLogger(fileLogger, systemLogger)
                : systemLogger;

        // Create remote logger
        remoteLogger = new ServiceAdLogger(BaseApplication.getLoggerFactory());

        Map<String, com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger> loggers = new HashMap<>();
        loggers.put("local", localLogger);
        loggers.put("remote", new ThrottledLogger(remoteLogger, throttleSeconds));
        compositeLogger = new FilterRoutingLogger(loggers);

        activeLogger = compositeLogger;

        // The composite logger is still built and filtered, but status messages and
        // DiagnosticsHook bypass it.
        if (testMode && PlatformSpecific.getInstance().isDebug()) {
            // Default to local logging to logcat only.
            activeLogger = new LogcatAdLogger();
        }

        DiagnosticsHook.setActiveLogger(activeLogger);

        // Stored before applyFilters so that reapplyFilters and applyPanicFilters can read it.
        // compositeLogger must already exist because applyFilters calls buildMatchers on it.
        this.config = config;
        applyFilters(config);
        initialized = true;

        // Replays each refresh requested before configuration; for example, three earlier
        // requestRefresh calls give three acquire calls on the file logger.
        if (pendingRefreshes>0) {
            for (int i=0; i< pendingRefreshes; i++) {
                flushFileLogger();
            }
        }

        // Panic logging started before the config arrived takes effect now, replacing the filters
        // just applied.
        if (panicDepth> 0) {
            applyPanicFilters();
        }
    }

    //---------------------------------------------------------------
    // Internal (filtering)
    //---------------------------------------------------------------

    private void applyFilters(AdLoggerConfig config) {
        // Update enabledness of ad loggers
        List<LogCategory> enabledCategories = new ArrayList<>();
        // Enables categories only from the "local" and "remote" entries. A rule with an empty name
        // enables every category and stops the scan, while a named rule enables its category
        // unless allowEmpty is set and both source and message are empty. Null filters leave no
        // category enabled. Example: a remote rule named "Status" without allowEmpty enables only
        // the category whose toString is "Status".
        if (config.filters!=null) {
            Set<String> filteredCategories = new HashSet<>();
            boolean full = false;
            for (Map.Entry<String, List<FilterRule>> entry: config.filters.entrySet()) {
                if (full || entry==null) {
                    continue;
                }
                String name = entry.getKey();
                if (!"local".equals(name) && !"remote".equals(name)) {
                    continue;
                }
                for (FilterRule rule: entry.getValue()) {
                    if (rule==null) {
                        continue;
                    } else if (StringUtils.isEmpty(rule.name)) {
                        // Break ends this entry's rules, and the full check at the top of the
                        // outer loop skips the remaining entries.
                        full = true;
                        break;
                    } else if (!rule.allowEmpty || !StringUtils.isEmpty(rule.source) || !StringUtils.isEmpty(rule.message)) {
                        filteredCategories.add(rule.name);
                    }
                }
            }
            // Rule names are matched against each category's toString, and the list follows the
            // enum's declaration order; unmatched rule names are dropped.
            for (LogCategory category: LogCategory.values()) {
                if (full || filteredCategories.contains(category.toString())) {
                    enabledCategories.add(category);
                }
            }
        }
        compositeLogger.buildMatchers(config);
        DiagnosticsHook.setEnabledCategories(enabledCategories);
    }

    private void reapplyFilters() {
        applyFilters(config);
    }

    private void applyPanicFilters() {
        // Builds a temporary config that keeps the configured remote filters and replaces the
        // local filters with the "panic" entry. If that entry is missing or there is no config, a
        // single default FilterRule is used instead.
        AdLoggerConfig panicConfig = new AdLoggerConfig();
        panicConfig.filters = new HashMap<>();
        List<FilterRule> localFilter = null;
        if (config!=null && config.filters !=null) {
            if (config.filters.get("remote") != null) {
                panicConfig.filters.put("remote", config.filters.get("remote"));
            }
            localFilter = config.filters.get("panic");
        }
        if (localFilter == null) {
            localFilter = new ArrayList<>();
            localFilter.add(new FilterRule());
        }
        panicConfig.filters.put("local", localFilter);
        applyFilters(panicConfig);
    }

    //---------------------------------------------------------------
    // Utility
    //---------------------------------------------------------------

    private static String formatSource(String source, String currentAd) {
        return source + ((currentAd==null)?"":" ("+currentAd+")");
    }

    private void flushFileLogger() {
        if (fileLogger != null) {
            fileLogger.acquire();
        }
    }

}
