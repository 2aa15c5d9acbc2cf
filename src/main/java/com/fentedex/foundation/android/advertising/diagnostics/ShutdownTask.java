package com.fentedex.foundation.android.advertising.diagnostics;

import android.os.Process;

import java.util.TimerTask;

class ShutdownTask extends TimerTask {
    final BackgroundActivityMonitor monitor;

    ShutdownTask(BackgroundActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        // Ends the app's process and does not use the monitor. Process.killProcess, not
        // System.exit, so a test or run hosting the app in a JVM is never ended by it.
        Process.killProcess(Process.myPid());
    }
}
