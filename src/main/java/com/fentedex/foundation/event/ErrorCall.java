/*
 * Holds a queued error message and throwable and replays them as one logError call on whichever
 * logger it is invoked with.
 */
package com.fentedex.foundation.event;

class ErrorCall implements LoggerCall {
    final QueuedUsageLogger owner;
    private String message;
    private Throwable throwable;

    ErrorCall(QueuedUsageLogger owner, String message, Throwable throwable) {
        this.owner = owner;
        this.message = message;
        this.throwable = throwable;
    }

    @Override public void invoke(UsageLogger logger) {
        logger.logError(message, throwable);
    }
}
