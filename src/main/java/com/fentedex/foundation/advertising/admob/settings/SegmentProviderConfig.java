/*
 * Gson binding for one provider in a segment: its name, show rate and timeout in seconds.
 */
package com.fentedex.foundation.advertising.admob.settings;

import com.google.gson.annotations.SerializedName;

public class SegmentProviderConfig
{
    @SerializedName("name")
    public String name;
    @SerializedName("showRate")
    public float showRate;
    @SerializedName("timeoutSeconds")
    public int timeoutSeconds;
}
