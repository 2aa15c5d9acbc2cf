// Stand-in for Millennial Media's AppInfo (the SDK needs its ad servers): only the members this project calls.
package com.millennialmedia;

public class AppInfo {
    private String siteId;

    public AppInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }

    @Override
    public String toString() {
        return "AppInfo[siteId=" + siteId + "]";
    }
}
