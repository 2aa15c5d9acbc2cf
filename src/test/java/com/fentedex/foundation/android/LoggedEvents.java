package com.fentedex.foundation.android;

import com.rennovio.mirror.TestHost;

import org.robolectric.shadows.ShadowLog;

/**
 * Events that reached the app's usage loggers, read from the logcat logger's lines.
 */
public final class LoggedEvents {
    private LoggedEvents() {
    }

    public static boolean contains(String event) throws InterruptedException {
        TestHost.drainLoggers();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("DefaultUsageLogger") && item.msg.equals("LogEvent: " + event)) {
                return true;
            }
        }
        return false;
    }
}
