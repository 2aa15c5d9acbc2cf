/*
 * Supplies the logger that the queued logger fetches on a background thread.
 */
package com.fentedex.foundation.event;

public interface LoggerProvider {
    UsageLogger getLogger();
}
