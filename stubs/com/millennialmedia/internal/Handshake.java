// Stand-in for Millennial Media's internal Handshake (the SDK needs its ad servers): only the members this project calls.
package com.millennialmedia.internal;

import android.util.Log;

/** The SDK's start-up exchange with its server; this stand-in only logs the call (no network). */
public class Handshake {
    public static void initialize() {
        Log.d("MillennialMedia", "Handshake.initialize (stand-in: no network request)");
    }
}
