package com.fentedex.foundation.android.util;

import android.os.AsyncTask;

/**
 * Runs work off the main thread.
 */
public class MarketProvider {

    public static void execute(Runnable task) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }
}
