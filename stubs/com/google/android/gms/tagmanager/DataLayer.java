// Stand-in for Tag Manager's DataLayer (left out with the real TagManager, see there): only the member this project calls.
// Pushed values are logged to logcat.
package com.google.android.gms.tagmanager;

import android.util.Log;

public class DataLayer {
    DataLayer() {
    }

    public void push(String key, Object value) {
        Log.i(TagManager.TAG, "DataLayer push " + key + " = " + value);
    }
}
