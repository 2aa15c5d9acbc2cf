/*
 * Checks what starting the app from the manifest leaves behind: one recorded full launch and the
 * stored version. It also checks that tracked events reach the loggers, including the app's own
 * start notification.
 */
package com.rennovio.mirror;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.rennovio.mirror.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class AppStartTest {
    @Test
    public void startFromManifestRecordsLaunchAndEventsReachTheLoggers() throws Exception {
        MirrorApp app = (MirrorApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(1, prefs.getInt("FULL_LAUNCH_COUNT", 0));
        assertEquals("1.0", prefs.getString("application.version", null));

        MirrorApp.getTracker().logEvent(com.rennovio.mirror.core.AnalyticsEvents.clickGallery);
        // Drained first so the event just tracked has been written before the log is scanned.
        TestHost.drainLoggers();
        assertTrue(loggedEvent("Notification/On start/Shown"));
        assertTrue(loggedEvent(com.rennovio.mirror.core.AnalyticsEvents.clickGallery.toString()));
    }

    /**
     * True only for a line under the DefaultUsageLogger tag that equals LogEvent: followed by the
     * text exactly, not one that merely starts with it.
     */
    static boolean loggedEvent(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("DefaultUsageLogger") && item.msg.equals("LogEvent: " + text)) {
                return true;
            }
        }
        return false;
    }
}
