package com.rennovio.mirror;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's looping main thread. On a device MainLooperRunner re-enters Looper.loop() for good;
 * under Robolectric the test thread serves the main looper itself, so the runner returns at once.
 */
@Implements(className = "com.fentedex.foundation.android.MainLooperRunner", isInAndroidSdk = false)
public class ShadowMainLooperRunner {
    @Implementation
    public void run() {
    }
}
