/*
 * Receives one log entry as level, tag, format string, stack text and format arguments.
 */
package com.fentedex.foundation.common.logging;

public interface LogSink {
    void log(String level, String tag, String format, String stack, Object... params);
}
