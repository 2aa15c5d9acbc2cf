/*
 * Gson-mapped settings for AdLogger; fields missing from the JSON keep the defaults shown, so
 * logging stays disabled.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class AdLoggerConfig {
    @SerializedName("enabled")
    public boolean enabled = false;
    /**
     * AdLogger reads zero as 300 seconds.
     */
    @SerializedName("remote_throttle_seconds")
    public int remoteThrottleSeconds;
    @SerializedName("log_file_enabled")
    public boolean localFileLoggerEnabled = false;
    @SerializedName("filters")
    public Map<String, List<FilterRule>> filters;
}
