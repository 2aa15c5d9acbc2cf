/*
 * AnalyticsEvent with the fixed first argument "Background data usage", the given message, and
 * null.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import com.fentedex.foundation.event.AnalyticsEvent;

class PanicLogEvent extends AnalyticsEvent {
    public PanicLogEvent(String message) {
        super("Background data usage", message, null);
    }
}
