// Stand-in for an obfuscated system-log class (com.c.a.a_2, not served by any registry): only the member this
// project calls. a(String) writes the line to logcat.
package com.c.a;

import android.util.Log;

public class a_2 {
    private static final String TAG = "SystemAdLogger";

    private a_2() {
    }

    public static void a(String message) {
        Log.i(TAG, message);
    }
}
