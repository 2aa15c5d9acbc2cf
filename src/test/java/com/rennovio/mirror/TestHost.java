package com.rennovio.mirror;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
            awaitSerialTasks();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The usage logger's load and drain tasks run one after another on the serial executor: a task queued behind
    // them runs once they are done.
    private static void awaitSerialTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }
}
