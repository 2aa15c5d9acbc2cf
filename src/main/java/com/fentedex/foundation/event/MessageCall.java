/*
 * Holds a queued message and replays it as logMessage on the given logger.
 */
package com.fentedex.foundation.event;

class MessageCall implements LoggerCall {
    private final String message;

    MessageCall(String message) {
        this.message = message;
    }

    @Override public void invoke(UsageLogger logger) {
        logger.logMessage(message);
    }
}
