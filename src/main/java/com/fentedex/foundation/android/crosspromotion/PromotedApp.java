package com.fentedex.foundation.android.crosspromotion;

/**
 * An app promoted in the cross-promotion grid; filled by Gson from the remote config list.
 */
public class PromotedApp {
    private String packageName;
    private String title;
    private String iconUrl;
    private String rating;

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRating() {
        return rating;
    }
}
