/*
 * Sets up application-wide state when the process starts. onCreate runs the base setup, syncs
 * time, builds the shared MirrorSettings in a static field, initializes remote config and then
 * handles the flashlight check. Static accessors expose that settings object, the application
 * instance and context, the default EventBus, and the base class's logger under three names. The
 * two factory overrides give the base class a queued usage logger and the AnalyticsConfig key
 * supplier. loadPackageInfo returns null until onCreate has run.
 */
package com.rennovio.mirror;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.FlashlightNotification;
import com.rennovio.mirror.core.MirrorSettings;
import com.rennovio.mirror.core.RemoteConfig;
import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.android.f.a.LaunchKeys;
import com.fentedex.foundation.android.util.timing.TimeKeeper;
import com.fentedex.foundation.event.QueuedUsageLogger;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Application entry point; sets up the mirror settings, remote config and usage logging.
 */
public class MirrorApp extends BaseApplication {
    private final static Logger LOG = LoggerFactory.getLogger("App");
    private static MirrorSettings mirrorMode;

    @Override
    public void onCreate() {
        super.onCreate();
        TimeKeeper.syncTime();
        // The settings must exist before startTracingIfEnabled, which reads them through
        // loadPackageInfo; in the other order that call would dereference null.
        mirrorMode = new MirrorSettings();
        RemoteConfig.init(this);
        startTracingIfEnabled();
    }

    /**
     * If the feature flag is set and the flashlight is on, shows the flashlight notification.
     * The flashlight state is logged in either case.
     */
    private void startTracingIfEnabled() {
        if (FeatureFlags.getInstance().isFlashlightAllowed()) {
            // The notification is shown only when the flashlight is on, but the event is logged
            // with the value either way, so false is logged too.
            boolean showNotification = loadPackageInfo().isFlashlightOn();
            if (showNotification) {
                FlashlightNotification.enableFlashlightNotification(this);
            }
            getLoggerFactory().logEvent(AnalyticsEvents.notificationOnStartEvent(showNotification));
        }
    }

    /**
     * @return the shared mirror settings
     */
    public static MirrorSettings loadPackageInfo() {
        return mirrorMode;
    }

    public static MirrorApp getInstance() {
        return (MirrorApp) BaseApplication.getInstance();
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    /**
     * getTracker, getAnalytics and getReporter all return the same logger that getLoggerFactory
     * gives, so events sent through any of them go to one place.
     */
    public static UsageLogger getTracker() {
        return getLoggerFactory();
    }

    public static UsageLogger getAnalytics() {
        return getLoggerFactory();
    }

    public static UsageLogger getReporter() {
        return getLoggerFactory();
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** A visible activity starts a usage session. */
    public void activityStarted(Activity activity) {
        getLoggerFactory().startSession(activity);
    }

    /**
     * Ends the session that activityStarted opened for the same activity.
     */
    public void activityStopped(Activity activity) {
        getLoggerFactory().endSession(activity);
    }

    public void sendEvent(AnalyticsEvent event) {
        getLoggerFactory().logEvent(event);
    }

    @Override
    protected UsageLogger createLoggerFactory() {
        // The base class uses this as its logger, so getLoggerFactory returns this queued logger
        // built around a CameraPipelineFactory for this application.
        return new QueuedUsageLogger(new CameraPipelineFactory(this));
    }

    @Override
    protected LaunchKeys createReportingStrategy() {
        // Supplies the keys "FULL_LAUNCH_COUNT" and "exception_thrown" to the base class.
        return new AnalyticsConfig(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed on the base context right after the base attach, before onCreate,
        // so classes in secondary dex files can load later.
        MultiDex.install(base);
    }
}
