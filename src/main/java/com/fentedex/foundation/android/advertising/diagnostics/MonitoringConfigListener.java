/*
 * Applies loaded monitoring config to BackgroundActivityMonitor. A null or disabled config leaves
 * the monitor unstarted; otherwise the thresholds are copied and start is called.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import com.fentedex.foundation.android.advertising.LoadCallback;

class MonitoringConfigListener implements LoadCallback{
    final BackgroundActivityMonitor monitor;

    MonitoringConfigListener(BackgroundActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onLoaded(Object value) {
        applyConfig((MonitoringConfig) value);
    }

    public void applyConfig(MonitoringConfig config) {
        if (config !=null && config.enabled) {
            monitor.logThreshold = config.logThreshold;
            monitor.warnThreshold = config.warnThreshold;
            monitor.shutdownThreshold = config.shutdownThreshold;
            // Zero means unset: 0 becomes 25000 bytes between local reports, while 10000 stays
            // 10000.
            monitor.reportingInterval = config.reportingInterval==0 ? 25*1000 : config.reportingInterval;
            monitor.start();
        } 
    }
}
