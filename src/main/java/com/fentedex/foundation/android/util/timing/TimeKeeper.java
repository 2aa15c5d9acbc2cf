/*
 * Stores Clock.now() in a private static field whenever syncTime is called.
 */
package com.fentedex.foundation.android.util.timing;

import com.fentedex.foundation.time.Clock;

public class TimeKeeper {

    private static long baseTime;

    public static void syncTime() {
        baseTime = Clock.now();
    }

}
