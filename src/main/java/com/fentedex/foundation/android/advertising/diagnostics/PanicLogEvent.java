package com.fentedex.foundation.android.advertising.diagnostics;

class PanicLogEvent extends BaseLogEvent {
    public PanicLogEvent(String message) {
        // Every panic event uses the "Background data usage" category; only the message differs.
        super("Background data usage", message);
    }
}
