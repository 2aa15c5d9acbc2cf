package com.rennovio.mirror;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's background work to the end: AsyncTasks on their threads, their results on the main looper.
 */
public final class TestHost {
    private TestHost() {
    }

    public static void drainLoggers() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
