package com.fentedex.foundation.event;

/**
 * Holds a logCustomDimension call until QueuedUsageLogger replays it on the loaded logger.
 */
class CustomDimensionCall implements LoggerCall {
    final QueuedUsageLogger owner;
    private final String key;
    private final String value;

    /**
     * Captures a custom dimension
     *
     * @param key
     *  Name of the dimension to log.
     * @param value
     *  Value of the dimension to log.
     */
    public CustomDimensionCall(QueuedUsageLogger owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override public void invoke(UsageLogger logger) {
        logger.logCustomDimension(key, value);
    }
}
