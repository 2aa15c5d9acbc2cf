/*
 * Log sink that forwards each message to the platform once one is initialized.
 */
package com.fentedex.foundation.platform;

import com.fentedex.foundation.common.logging.LogSink;

public class PlatformLogger implements LogSink {
    @Override
    public void log(String level, String tag, String format, String stack, Object... params) {
        // Drops messages before initialization, since getInstance would throw.
        if (PlatformSpecific.isInitialized()) {
            PlatformSpecific.getInstance().log(level, tag, format, stack, params);
        }
    }

}
