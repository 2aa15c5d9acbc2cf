/*
 * Holds a queued timed event and a start flag. invoke replays it as logStartTimedEvent or
 * logEndTimedEvent on the given logger, without any duration.
 */
package com.fentedex.foundation.event;

class TimedEventCall implements LoggerCall {
    final QueuedUsageLogger owner;
    private final boolean isStart;
    private AnalyticsEvent event;

    TimedEventCall(QueuedUsageLogger owner, boolean isStart, AnalyticsEvent event) {
        this.owner = owner;
        this.isStart = isStart;
        this.event = event;
    }

    @Override public void invoke(UsageLogger logger) {
        if (isStart) {
            logger.logStartTimedEvent(event);
        } else {
            logger.logEndTimedEvent(event);
        }
    }
}
