/*
 * Crash-reporting logger that forwards exceptions, errors, messages and session state to
 * Crashlytics, sets REJECT_ALL as its event filter and does nothing in onEvent. Only the first
 * instance starts Fabric and registers a foreground listener that reports app state; later
 * instances skip that setup.
 */
package com.fentedex.foundation.event.fabric;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.fentedex.foundation.android.ForegroundStateTracker;
import com.fentedex.foundation.event.AbstractUsageLogger;
import com.fentedex.foundation.event.AnalyticsEvent;

import io.fabric.sdk.android.Fabric;

/**
 * Usage logger that uses Fabric for crash reporting.
 */
public class FabricLogger extends AbstractUsageLogger {

  /**
   * Static, so Fabric setup and listener registration run once per process however many loggers
   * are built.
   */
  static private boolean initialized;

  public FabricLogger(Context context) {
    if (!initialized) {
      Fabric.with(context, new Crashlytics());
      ForegroundStateTracker.addListener(new SessionInfoTask(this));
      initialized = true;
    }
    setFilter(REJECT_ALL);
  }

  @Override
  public void startSession(Object context) {
  }

  @Override
  public void endSession(Object context) {
  }

  @Override
  public void logSessionState(String stateName, Object stateValue) {
    // Null values are stored as the text "(null)".
    Crashlytics.setString(stateName, stateValue == null ? "(null)" : stateValue.toString());
  }

  @Override
  public void logException(Throwable t) {
    Crashlytics.logException(t);
  }

  @Override
  public void logError(String message, Throwable t) {
    // The message goes to the Crashlytics log before the throwable is reported.
    Crashlytics.log(message);
    logException(t);
  }

  @Override
  public void logMessage(String message) {
    Crashlytics.log(message);
  }

  @Override
  protected void onEvent(AnalyticsEvent event) {
  }

  @Override
  protected void onEndTimedEvent(AnalyticsEvent event, long duration) {
  }
}
