// Stand-in for Tag Manager's Container (left out with the real TagManager, see there): only the members this project calls.
// The values are the keys of the JSON object read from the default container resource; a missing key reads as
// "" / 0 / false. It is always the default container and never refreshed (last refresh time 0).
package com.google.android.gms.tagmanager;

import org.json.JSONObject;

public class Container {
    private final String containerId;
    private final JSONObject values;

    Container(String containerId, JSONObject values) {
        this.containerId = containerId;
        this.values = values;
    }

    public String getContainerId() {
        return containerId;
    }

    public long getLastRefreshTime() {
        return 0;
    }

    public boolean isDefault() {
        return true;
    }

    public String getString(String key) {
        return values.optString(key, "");
    }

    public long getLong(String key) {
        return values.optLong(key, 0);
    }

    public boolean getBoolean(String key) {
        return values.optBoolean(key, false);
    }
}
