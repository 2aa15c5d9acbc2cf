package com.fentedex.foundation.event;

/**
 * Holds a logSessionState call; the value object is kept by reference until replay.
 */
class SessionStateCall implements LoggerCall {
    final QueuedUsageLogger owner;

    private final String key;
    private final Object value;

    /**
     * Captures session state
     *
     * @param key Name of the state to log.
     * @param value State to log as Object
     */
    SessionStateCall(QueuedUsageLogger owner, String key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override public void invoke(UsageLogger logger) {
        logger.logSessionState(key, value);
    }
}
