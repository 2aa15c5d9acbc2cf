package com.fentedex.foundation.android.util;

import android.os.AsyncTask;

public class AsyncTaskRunner {

    /**
     * Starts the task on the shared thread pool, so it runs beside other tasks rather than after
     * them.
     */
    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
