package com.fentedex.foundation.android.advertising.diagnostics;

import com.google.gson.annotations.SerializedName;

/**
 * Background data-usage thresholds in bytes, read from the "monitoring_config" value. 0 disables a
 * threshold.
 */
public class MonitoringConfig {
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("log_threshold")
    public int logThreshold;
    @SerializedName("warn_threshold")
    public int warnThreshold;
    @SerializedName("shutdown_threshold")
    public int shutdownThreshold;
    @SerializedName("reporting_interval")
    public int reportingInterval;
}
