// Stand-in for Fabric's Fabric (not served by any registry): only the members this project calls.
// Nothing leaves the machine; the kits are only logged to logcat.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        for (Kit kit : kits) {
            Log.i("Fabric", "with kit " + kit.getClass().getName());
        }
        return instance;
    }
}
