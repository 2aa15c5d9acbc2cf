/*
 * Builds the app's usage logger, creating a new combination of five loggers on every getLogger
 * call. The settings singleton supplies the event value and the package and app names that some
 * loggers take, while the app instance and the application context supply the Android contexts
 * they need.
 */
package com.rennovio.mirror;

import com.rennovio.mirror.core.AppInfo2;
import com.rennovio.mirror.core.SettingsHolder;
import com.fentedex.foundation.event.AbstractUsageLogger;
import com.fentedex.foundation.event.LogcatUsageLogger;
import com.fentedex.foundation.event.LoggerProvider;
import com.fentedex.foundation.event.MultiUsageLogger;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.event.analytics.GoogleAnalyticsUsageLogger;
import com.fentedex.foundation.event.fabric.FabricLogger;
import com.fentedex.foundation.event.firebase.FirebaseConfig;
import com.fentedex.foundation.event.firebase.FirebaseUsageLogger;
import com.fentedex.foundation.tune.playservices.TuneGooglePlayUsageLogger;

/**
 * Provides the application's usage logger, combining several loggers.
 */
class CameraPipelineFactory implements LoggerProvider {

    final MirrorApp app;

    CameraPipelineFactory(MirrorApp app) {
        this.app = app;
    }

    @Override
    public UsageLogger getLogger() {

        // Looked up on each call, so each new logger set reads the settings instance current at
        // that moment.
        final AppInfo2 info = SettingsHolder.getInstance();
        // One of the five loggers takes this config together with the REJECT_ALL constant from
        // AbstractUsageLogger.
        final FirebaseConfig config = new FirebaseConfig(1L, 5 * 60L, AbstractUsageLogger.REJECT_ALL);

        return new MultiUsageLogger(
                new GoogleAnalyticsUsageLogger(app, info.getEvent()),
                new FabricLogger(MirrorApp.getAppContext()),
                new FirebaseUsageLogger(MirrorApp.getAppContext(), config, null),
                new LogcatUsageLogger(),
                new TuneGooglePlayUsageLogger(info.getPackageName(), info.getAppName()));
    }
}
