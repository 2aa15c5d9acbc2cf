/*
 * Checks three parts of app start handling against the test application: launch state kept in
 * preferences, the gate that drops activity starts that were not allowed, and the filter that
 * claims known crashes. Started activities are read from the shadow application's queue, where a
 * `null` means the start was dropped.
 */
package com.fentedex.foundation.android;

import android.content.Intent;
import android.os.TransactionTooLargeException;

import com.fentedex.foundation.android.f.a.DefaultLaunchKeys;
import com.fentedex.foundation.android.f.a.PrefsLaunchState;
import com.fentedex.foundation.android.platform.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.rennovio.mirror.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartRulesTest {
    @Test
    public void launchStateCountsLaunchesAndRecordsAVersionChange() {
        PreferenceStore store = new PreferenceStore();
        // A stored "0.9" differs from the running version, so the next launch counts as an
        // upgrade; the asserts expect "1.0" as that version.
        store.putString2("application.version", "0.9");
        PrefsLaunchState state = new PrefsLaunchState(store, new DefaultLaunchKeys());
        int before = state.getLaunchCount();

        state.recordLaunch();

        assertEquals(before + 1, state.getLaunchCount());
        assertEquals("1.0", store.getString2("application.version"));
        assertEquals("0.9", store.getString2("application.prev_version"));
        assertTrue(store.contains2("application.upgradeDate"));

        // The second launch finds the version unchanged, so it must not overwrite the previous
        // version.
        store.putString2("application.prev_version", "kept");
        state.recordLaunch();
        assertEquals("kept", store.getString2("application.prev_version"));
        assertFalse(state.hasExceptionThrown());
        state.markExceptionThrown();
        assertTrue(state.hasExceptionThrown());
    }

    @Test
    public void startGateDropsUnmarkedStartsAndLetsAllowedAndLauncherStartsThrough() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Intent other = new Intent(Intent.ACTION_VIEW).setClassName(app, "com.example.Other");
        app.startActivity(other);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Allowing this exact intent lets its next start through.
        UnwantedStartActivityDetector.getInstance().allowStart(other);
        app.startActivity(other);
        assertEquals(other, shadowOf(app).getNextStartedActivity());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The test manifest may declare no launcher activity, in which case this check is skipped.
        if (launcher != null) {
            app.startActivity(launcher);
            assertEquals(launcher.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        }

        // After a short interaction, even an unmarked start is let through.
        UnwantedStartActivityDetector.getInstance().markShortInteraction();
        Intent afterTap = new Intent(Intent.ACTION_VIEW).setClassName(app, "com.example.Tapped");
        app.startActivity(afterTap);
        assertEquals(afterTap, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void knownCrashesAreClaimedByTheirCauseAndOthersAreNot() {
        ExceptionFilter filter = new KnownCrashFilter();
        // The crash is recognized by its wrapped cause and message. A `SecurityException` with
        // another message is not claimed, which shows that the type alone is not enough.
        assertTrue(filter.handles(new RuntimeException(new SecurityException("Neither user nor current process has android.permission.WAKE_LOCK."))));
        assertTrue(filter.handles(new TransactionTooLargeException("data parcel size 600000 bytes")));
        assertFalse(filter.handles(new SecurityException("other permission")));
        assertFalse(filter.handles(new IllegalStateException()));
    }
}
