package com.fentedex.foundation.android.advertising.diagnostics;

/**
 * Categories of ad log entries. Filter rules name them by their toString.
 */
public enum LogCategory {
    Status,
    BackgroundDataUsage,
    WebViewStart,
    WebViewIntercept,
    Http;

    /**
     * The category with this name, or null when there is none.
     */
    public static LogCategory fromName(String name) {
        for (LogCategory category : values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
