package com.fentedex.foundation.android.advertising.diagnostics;

import com.google.gson.annotations.SerializedName;

/**
 * One ad logger filter rule, read from the "ad_logger_config_v2" value. A null field matches
 * anything.
 */
public class FilterRule {
    @SerializedName("name")
    public String name;
    @SerializedName("source")
    public String source;
    @SerializedName("message")
    public String message;
    @SerializedName("tag")
    public String tag;
    @SerializedName("category")
    public String category;
    @SerializedName("pattern")
    public String pattern;
    @SerializedName("allow_empty")
    public boolean allowEmpty;
    @SerializedName("exclude")
    public boolean exclude;
}
