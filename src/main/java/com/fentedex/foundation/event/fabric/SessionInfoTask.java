/*
 * Listener registered with ForegroundStateTracker that records visibility, foreground state and
 * the default locale as session state.
 */
package com.fentedex.foundation.event.fabric;

import com.fentedex.foundation.android.ForegroundStateTracker;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.util.Locale;

/**
 * Reports app state as session state.
 */
class SessionInfoTask implements Runnable {

  final FabricLogger logger;

  SessionInfoTask(FabricLogger logger) {
    this.logger = logger;
  }

  @Override
  public void run() {
    // The values go to the UsageLogger returned by the platform's getStorage, not to the
    // FabricLogger held in logger.
    UsageLogger usageLogger = PlatformSpecific.getInstance().getStorage();
    usageLogger.logSessionState("appVisible", ForegroundStateTracker.isVisible());
    usageLogger.logSessionState("appForeground", ForegroundStateTracker.isInForeground());
    usageLogger.logSessionState("locale", Locale.getDefault().toString());
  }
}
