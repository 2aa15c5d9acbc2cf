/*
 * Tracks whether the app has a started or resumed activity by counting lifecycle events in static
 * counters shared by every instance. Each start, stop, resume or pause bumps one counter, logs the
 * new state in debug builds and runs every listener; isVisible and isInForeground compare the
 * matching pair. Example: A starts (1 vs 0, visible), then B starts and A stops (2 vs 1, still
 * visible), then B stops (2 vs 2, not visible).
 */
package com.fentedex.foundation.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.util.ArrayList;
import java.util.List;

@TargetApi(14)
public class ForegroundStateTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Counters only grow and start at zero when the tracker is registered, so activities started
     * before registration are not counted.
     */
    static private int resumedCount = 0, pausedCount = 0, startedCount = 0, stoppedCount = 0;
    static private Logger log = LoggerFactory.getLogger("BackgroundStateLifecycleHandler");
    static private List<Runnable> listeners = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        logState("application is in foreground: " + (resumedCount > pausedCount));
        notifyListeners();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedCount++;
        logState("application is in foreground: " + (resumedCount > pausedCount));
        notifyListeners();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        logState("application is visible: " + (startedCount > stoppedCount));
        notifyListeners();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
        logState("application is visible: " + (startedCount > stoppedCount));
        notifyListeners();
    }

    public static boolean isVisible() {
        return startedCount > stoppedCount;
    }

    public static boolean isInForeground() {
        return resumedCount > pausedCount;
    }

    /**
     * The new listener runs once straight away. Listeners receive no state, so they must read
     * isVisible or isInForeground themselves.
     */
    public static void addListener(Runnable listener) {
        listeners.add(listener);
        listener.run();
    }

    private void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private void logState(String state) {
        if (PlatformSpecific.getInstance().isDebug()) {
            log.info(state);
        }
    }
}
