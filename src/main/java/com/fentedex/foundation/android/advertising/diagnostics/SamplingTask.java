/*
 * Timer task whose every run calls monitor.sample(); BackgroundActivityMonitor schedules it once
 * per second.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

class SamplingTask extends TimerTask {
    final BackgroundActivityMonitor monitor;

    SamplingTask(BackgroundActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.sample();
    }
}
