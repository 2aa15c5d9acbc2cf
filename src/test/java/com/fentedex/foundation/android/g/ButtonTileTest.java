/*
 * Drives a quick-settings tile service subclass through Robolectric's service lifecycle. It checks
 * that a click runs the subclass action at once. It checks that one close-system-dialogs broadcast
 * follows after 500 ms of main-looper time. It also checks that the added, clicked and removed
 * events were logged.
 */
package com.fentedex.foundation.android.g;

import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;

import com.fentedex.foundation.android.LoggedEvents;
import com.rennovio.mirror.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ButtonTileTest {
    /**
     * Minimal subclass that counts how often the button action runs and exposes the tile so the
     * test can read the label it was given.
     */
    public static class MirrorTile extends ButtonTileService {
        int actions;

        @Override
        protected void onButtonAction() {
            actions++;
        }

        @Override
        protected String getTileLabel() {
            return "Mirror";
        }

        Tile tile() {
            return getQsTile();
        }
    }

    @Test
    public void tapRunsTheActionThenClosesSystemDialogsAndLogsTileEvents() throws Exception {
        MirrorTile service = Robolectric.buildService(MirrorTile.class).create().get();
        service.onTileAdded();
        service.onStartListening();
        // The label is read only after both lifecycle calls, so it reflects whatever the service
        // set on the tile by then.
        assertEquals("Mirror", service.tile().getLabel().toString());

        service.onClick();
        // The action runs synchronously inside onClick, before any looper time passes.
        assertEquals(1, service.actions);
        // Idling 499 ms and then 1 ms more pins the delay: no broadcast is seen at 499 ms and
        // exactly one at 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, closeDialogBroadcasts());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, closeDialogBroadcasts());

        // The log checks come after removal so that all three lifecycle events have been recorded.
        service.onTileRemoved();
        assertTrue(LoggedEvents.contains("Quick Settings/Tile/Added"));
        assertTrue(LoggedEvents.contains("Quick Settings/Tile/Clicked"));
        assertTrue(LoggedEvents.contains("Quick Settings/Tile/Removed"));
    }

    /**
     * Counts only close-system-dialogs intents among every broadcast the shadow application has
     * recorded, so other broadcasts do not affect the result.
     */
    private static int closeDialogBroadcasts() {
        int n = 0;
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (Intent intent : sent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                n++;
            }
        }
        return n;
    }
}
