// Stand-in for Tag Manager's DataLayer (not served by any registry): only the member this project calls.
// Pushed values are kept in memory and logged to logcat.
package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
    private final Map<String, Object> values = new HashMap<String, Object>();

    DataLayer() {
    }

    public void push(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
        }
        Log.i(TagManager.TAG, "DataLayer push " + key + " = " + value);
    }
}
