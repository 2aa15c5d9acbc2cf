/*
 * Writes usage calls as formatted text through a logging delegate. Session start and end, events
 * and timed-event starts go out at info, session state and custom dimensions at debug, and
 * timed-event ends with their duration at verbose. Filtering and start/end matching happen in the
 * base class, which calls onEvent, onStartTimedEvent and onEndTimedEvent only for accepted events.
 * logMessage is not overridden, so messages are dropped by the base class.
 */
package com.fentedex.foundation.event;

import com.fentedex.LogConfig;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.LogLevel;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

/**
 * Logger that writes all usage calls to a local log
 */
public class LogcatUsageLogger extends AbstractUsageLogger {
    private final Logger delegate;

    public LogcatUsageLogger() {
        this(LogConfig.DEFAULT_LEVEL);
    }

    public LogcatUsageLogger(LogLevel level) {
        super(level);

        // This tag is separate from the base class's own logger, which reports unmatched timed
        // events and extra event parameters.
        delegate = LoggerFactory.getLogger("DefaultUsageLogger", level);
    }

    @Override public void startSession(Object context) {
        delegate.info("StartSession");
    }

    @Override public void endSession(Object context) {
        delegate.info("EndSession");
    }

    @Override
    public void logSessionState(String stateName, Object stateValue)
    {
        delegate.debug("LogSessionState: %s=%s", stateName, stateValue);
    }

    @Override
    public void logException(Throwable throwable)
    {
        throwable.printStackTrace();
    }

    @Override
    public void logError(String message, Throwable throwable)
    {
        // Logs the message with the throwable as text, then also prints its stack trace through
        // logException.
        delegate.info("%s: %s", message, StringUtils.throwableToString(throwable));
        logException(throwable);
    }

    @Override
    public void logCustomDimension(String dimensionName, String dimensionValue)
    {
        delegate.debug("Custom dimension: %s=%s", dimensionName, dimensionValue);
    }

    @Override
    protected void onEvent(AnalyticsEvent event)
    {
        delegate.info("%s: %s", "LogEvent", event);
    }

    @Override protected void onStartTimedEvent(AnalyticsEvent event) {
        delegate.info("%s: %s", "StartTimedEvent", event);
    }

    @Override
    protected void onEndTimedEvent(AnalyticsEvent event, long eventDurationMs)
    {
        delegate.verbose("%s: %s %d", "EndTimedEvent", event, eventDurationMs);
    }
}
