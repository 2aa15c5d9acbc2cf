/*
 * Drives the quick-settings tile and the notification's broadcast actions the way the system
 * would, then inspects what the app did through the application's shadow, which records every
 * started activity and every sent broadcast. The tile test calls the service's lifecycle methods
 * by hand after create(). The notification tests send the actions as ordinary broadcasts and idle
 * the main looper so the app's receiver runs. The delete test expects notification id 1 to be
 * posted already when the test begins, before it sends anything.
 */
package com.rennovio.mirror;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.rennovio.mirror.core.AnalyticsEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quick-settings tile and the notification's actions, entered as the system enters them.
 */
@RunWith(AppTestRunner.class)
public class QuickActionsTest {
    /**
     * JUnit makes a new instance for each test, so each test reads the application of its own
     * fresh start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the action of the newest recorded broadcast; with none sent, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private String lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void tileTapStartsTheMirrorAsNewTaskAndClosesThePanel() {
        // Only create() runs here, so onStartListening and onClick below stand in for the system's
        // calls.
        QuickMirrorTileService tile = Robolectric.buildService(QuickMirrorTileService.class,
                new Intent("android.service.quicksettings.action.QS_TILE")).create().get();
        tile.onStartListening();
        assertEquals(app.getString(R.string.app_name), tile.getQsTile().getLabel());

        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        tile.onClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortcutActivity.class.getName(), started.getComponent().getClassName());
        // The mask tests only the NEW_TASK bit, which a start from a service needs because it has
        // no task of its own.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(started.getBooleanExtra("allow_start_activity", false));
        // idleFor moves the main looper's clock forward by 500 ms, so messages posted with a delay
        // of up to that long also run; the closing broadcast is checked only afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, lastBroadcast());
    }

    @Test
    public void openActionStartsTheMirrorFromTheNotification() throws Exception {
        app.sendBroadcast(new Intent("com.fentedex.mirror.open"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortcutActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("from_notification", false));
        // Masking with both flags and comparing against both requires each to be set, while any
        // other flags are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, lastBroadcast());

        // The recorded intent itself builds the activity, so its from_notification extra reaches
        // onCreate as it would on a device.
        Robolectric.buildActivity(ShortcutActivity.class, started).setup();
        TestHost.drainLoggers();
        assertTrue(AppStartTest.loggedEvent(AnalyticsEvents.NOTIFICATION_OPEN.toString()));
        // A start from the notification must log its own event and not also count as a cold start.
        assertFalse(AppStartTest.loggedEvent(AnalyticsEvents.startCold.toString()));
    }

    @Test
    public void deleteActionTurnsTheSettingOffAndCancelsTheNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(1));
        app.sendBroadcast(new Intent("com.fentedex.mirror.delete"));
        shadowOf(Looper.getMainLooper()).idle();
        // The setting is read back through MirrorApp, so the receiver must have stored it before
        // idle() returned.
        assertFalse(MirrorApp.loadPackageInfo().isFlashlightNotificationEnabled());
        assertNull(shadowOf(nm).getNotification(1));
    }
}
