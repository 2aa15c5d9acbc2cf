/*
 * Timer task that runs once after the shutdown log; it terminates the process with exit status 5.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

class ShutdownTask extends TimerTask {
    final BackgroundActivityMonitor monitor;

    ShutdownTask(BackgroundActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        System.exit(5);
    }
}
