package com.fentedex.foundation.util.logging;

import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * A named logger; it writes through the platform's log sink (android.util.Log on Android).
 * The format is applied only when arguments are given.
 */
public class Logger {
    private final String name;
    private final LogLevel minimumLevel;

    Logger(String name, LogLevel minimumLevel) {
        this.name = name;
        this.minimumLevel = minimumLevel;
    }

    public void verbose(String format, Object... args) {
        write(LogLevel.Verbose, format, args);
    }

    public void debug(String format, Object... args) {
        write(LogLevel.Debug, format, args);
    }

    public void info(String format, Object... args) {
        write(LogLevel.Info, format, args);
    }

    public void warn(String format, Object... args) {
        write(LogLevel.Warn, format, args);
    }

    public void error(String format, Object... args) {
        write(LogLevel.Error, format, args);
    }

    public void error(String message, Throwable error) {
        write(LogLevel.Error, message + "\n" + ExceptionUtils.getStackTrace(error));
    }

    public void log(String format, Object... args) {
        write(LogLevel.Debug, format, args);
    }

    private void write(LogLevel level, String format, Object... args) {
        if (level.compareTo(minimumLevel) < 0) {
            return;
        }
        // The sink's parameters are (tag, context, level, message, args) on this platform.
        PlatformSpecific.logger.log(name, null, level.name().toUpperCase(), format, args);
    }
}
