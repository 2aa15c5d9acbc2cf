/*
 * Watches this app's network traffic while the app is not visible and escalates as usage grows.
 * Once MonitoringConfigListener copies the thresholds into the package-private fields and calls
 * start, SamplingTask samples every second on a Timer thread. Each background sample compares
 * bytes since a baseline with the thresholds: the log threshold starts AdLogger panic logging, the
 * warn threshold sends a remote log and an analytics event, and the shutdown threshold stops
 * sampling and schedules ShutdownTask. Becoming visible ends panic logging and resets the
 * baseline.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import android.net.TrafficStats;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.Timer;
import java.util.TimerTask;

public class BackgroundActivityMonitor {
    private static BackgroundActivityMonitor instance;
    private static final Logger log = LoggerFactory.getLogger("BackgroundActivityMonitor");

    private final AdLogger adLogger;
    private final int uid;
    /**
     * Byte counts compared with traffic since the baseline. Zero disables a threshold, and a
     * reportingInterval of zero disables periodic local reports.
     */
    int logThreshold, warnThreshold, shutdownThreshold, reportingInterval;
    /**
     * True once a baseline exists for the current background period.
     */
    private boolean started;
    private boolean panicLogging;
    private boolean warningSent;
    private long startRxBytes, startTxBytes, lastReportedBytes;
    private Timer timer;
    private TimerTask timerTask;

    public static void init(AdLogger adLogger, ValueLoader valueLoader) {
        if (instance==null) {
            instance = new BackgroundActivityMonitor(adLogger, valueLoader);
        }
    }

    private BackgroundActivityMonitor(AdLogger adLogger, ValueLoader valueLoader) {
        this.adLogger = adLogger;
        this.uid = android.os.Process.myUid();
        valueLoader.loadValue("monitoring_config", MonitoringConfig.class, new MonitoringConfigListener(this));
    }

    final void start() {
        if (timer!=null) {
            log.debug("Already running.");
        } else if (logThreshold==0 && warnThreshold==0 && shutdownThreshold==0) {
            log.info("Not running yet because all thresholds are disabled.");
        } else {
            started = false;
            // If the app is in the background, this first sample records the baseline that later
            // samples are measured against.
            sample(); // Sample once now to establish a baseline, and again right away at 1000ms.
            timer = new Timer("BackgroundActivityMonitor");
            timerTask = new SamplingTask(this);
            timer.scheduleAtFixedRate(timerTask, 1000, 1000);
        }
    }

    final void sample() {
        if (BaseApplication.getInstance().isAppVisible()) {
            // Visibility ends the background period, so the next background sample takes a fresh
            // baseline.
            if (started) {
                stopPanicLog();
            }
            started = false;
        } else {
            long rxBytes = TrafficStats.getUidRxBytes(uid);
            long txBytes = TrafficStats.getUidTxBytes(uid);
            if (started) {
                checkThresholds(txBytes, rxBytes);
            } else {
                startRxBytes = rxBytes;
                startTxBytes = txBytes;
                lastReportedBytes = 0;
                started = true;
            }
        }
    }

    private void stopPanicLog() {
        // Only undoes a start this monitor made, keeping AdLogger's nesting counter balanced; it
        // also re-arms the warning.
        if (panicLogging) {
            adLogger.stopPanicLogging();
        }
        panicLogging = false;
        warningSent = false;
    }

    private void checkThresholds(long txBytes, long rxBytes) {
        long rxBytesDelta = rxBytes-startRxBytes;
        long txBytesDelta = txBytes-startTxBytes;
        long totalBytesDelta = rxBytesDelta + txBytesDelta;
        // Example: a baseline of rx 1000 and tx 500, with current values rx 31000 and tx 2500,
        // gives 32000 bytes. With an interval of 25000 and nothing reported yet, it logs, and the
        // next report needs more than 57000.
        if (reportingInterval>0 && totalBytesDelta-lastReportedBytes>reportingInterval) {
            adLogger.logLocal("BackgroundActivityMonitor", LogCategory.BackgroundDataUsage, rxBytesDelta+" bytes received and "+txBytesDelta+" bytes transmitted in background");
            lastReportedBytes = totalBytesDelta;
        }
        // The else-if chain takes at most one step per sample. With all thresholds crossed at
        // once, panic logging, the warning and shutdown fire on three successive one-second
        // samples.
        if (!panicLogging && logThreshold>0 && totalBytesDelta>logThreshold) {
            startPanicLog(rxBytesDelta, txBytesDelta);
        } else if (!warningSent && warnThreshold>0 && totalBytesDelta>warnThreshold) {
            sendWarning(rxBytesDelta, txBytesDelta);
        } else if (shutdownThreshold>0 && totalBytesDelta>shutdownThreshold) {
            shutdown(rxBytesDelta, txBytesDelta);
        }
    }

    private void shutdown(long rxBytesDelta, long txBytesDelta) {
        // Stops sampling but keeps the Timer alive, so the remote log call is made before
        // ShutdownTask exits a second later.
        timerTask.cancel();
        adLogger.logRemote("System", LogCategory.BackgroundDataUsage, "Shutting down... "+rxBytesDelta+" bytes received and "+txBytesDelta+" bytes transmitted in background!");
        timer.schedule(new ShutdownTask(this), 1000);
    }

    private void sendWarning(long rxBytesDelta, long txBytesDelta) {
        warningSent = true;
        adLogger.logRemote("System", LogCategory.BackgroundDataUsage, rxBytesDelta+" bytes received and "+txBytesDelta+" bytes transmitted in background!");
        BaseApplication.getLoggerFactory().logEvent(PanicLogEvents.warningEvent);
    }

    private void startPanicLog(long rxBytesDelta, long txBytesDelta) {
        panicLogging = true;
        adLogger.startPanicLogging();
        log.debug("Starting panic log with %d bytes received and %d bytes transmitted in background.", rxBytesDelta, txBytesDelta);
        BaseApplication.getLoggerFactory().logEvent(PanicLogEvents.startEvent);
    }
}
