/*
 * Shared events that BackgroundActivityMonitor logs on starting panic logging and on sending a
 * warning.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

public class PanicLogEvents {
    public static final PanicLogEvent startEvent = new PanicLogEvent("Start panic log");
    public static final PanicLogEvent warningEvent = new PanicLogEvent("Panic warning");
}
