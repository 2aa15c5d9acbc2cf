/*
 * Gson binding for one segment: its name, selector map, provider list and defaultDisplay, which
 * stays 0 when the key is absent.
 */
package com.fentedex.foundation.advertising.admob.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class SegmentConfig
{
    @SerializedName("name")
    public String name;
    @SerializedName("selectors")
    public Map<String, String> selectors;
    @SerializedName("providers")
    public List<SegmentProviderConfig> providers;
    @SerializedName("defaultDisplay")
    public int defaultDisplay;
}
