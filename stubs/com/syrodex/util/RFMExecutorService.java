// Stand-in for the Syrodex (Rubicon) SDK's RFMExecutorService (the SDK needs its ad servers): only the members this project calls.
package com.syrodex.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The SDK's shared background executor (daemon threads). */
public class RFMExecutorService {
    private static RFMExecutorService instance;

    private final ExecutorService executorService = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RFMExecutorService");
            thread.setDaemon(true);
            return thread;
        }
    });

    private RFMExecutorService() {
    }

    public static synchronized RFMExecutorService instance() {
        if (instance == null) {
            instance = new RFMExecutorService();
        }
        return instance;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
