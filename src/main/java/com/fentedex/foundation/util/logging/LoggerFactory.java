/*
 * Makes a new Logger on each call; when no level is given the minimum is Verbose, so every message
 * passes.
 */
package com.fentedex.foundation.util.logging;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return new Logger(name, LogLevel.Verbose);
    }

    public static Logger getLogger(String name, LogLevel minimumLevel) {
        return new Logger(name, minimumLevel);
    }
}
