/*
 * Tests the undo bar shown on a Robolectric activity with a 2500 ms hide delay, counting the
 * onUndo and onHide callbacks. Each test advances the main looper's clock by hand. Clicking the
 * button must call onUndo once, hide the bar and cancel the timeout. Left alone, the bar calls
 * onHide somewhere between 2400 and 3400 ms. Showing it again at 2000 ms restarts the full delay,
 * so the first timer does not hide it.
 */
package com.allavel.libs.undobar;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UndoBarTest {
    private Activity activity;
    private int undone;
    private int hidden;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UndoBar.Builder(activity)
                .setMessageRes(R.string.app_name)
                .setHideDelay(2500)
                .setListener(new UndoBar.UndoListener() {
                    public void onUndo(Parcelable token) {
                        undone++;
                    }

                    public void onHide() {
                        hidden++;
                    }
                })
                .show();
    }

    @Test
    public void undoButtonCallsUndoAndCancelsTheTimeout() {
        View bar = activity.findViewById(UndoBarIds.ViewIds.undoBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(activity.getString(R.string.app_name), ((TextView) bar.findViewById(UndoBarIds.ViewIds.message)).getText().toString());
        TextView button = (TextView) bar.findViewById(UndoBarIds.ViewIds.button);
        assertEquals("Undo", button.getText().toString());

        button.performClick();
        // Five seconds is well past the 2500 ms delay, so hidden staying 0 shows the pending hide
        // was cancelled and did not just run late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, undone);
        assertEquals(0, hidden);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void timeoutCallsHideAfterTheDelay() {
        // 2400 ms is just under the 2500 ms delay; the next 1000 ms passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(0, hidden);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, hidden);
        assertEquals(0, undone);
        assertEquals(View.GONE, activity.findViewById(UndoBarIds.ViewIds.undoBar).getVisibility());
    }

    @Test
    public void aBarShownAgainKeepsItsFullDelayAndTheFirstTimerLeavesItAlone() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        new UndoBar.Builder(activity).setMessageRes(R.string.app_name).setHideDelay(2500).show();
        // At 3000 ms the first show's 2500 ms has passed, but the second show's delay runs until
        // 4500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, activity.findViewById(UndoBarIds.ViewIds.undoBar).getVisibility());
        assertEquals(0, hidden);
    }
}
