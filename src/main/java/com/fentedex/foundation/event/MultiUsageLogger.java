/*
 * Fans each usage call out to a fixed, non-empty list of delegate loggers, in the order they were
 * given. Events first pass this logger's own filter and start/end matching in the base class. Each
 * delegate then gets the protected handler call only if its own filter accepts the event. This
 * bypasses the delegates' own timers, and every accepting delegate receives the same measured
 * duration. Plain calls such as logError, logMessage and the session calls go to every delegate
 * without filtering.
 */
package com.fentedex.foundation.event;

import java.util.ArrayList;
import java.util.Collections;

/**
 * UsageLogger that can pass events to multiple delegate loggers
 */
public class MultiUsageLogger extends AbstractUsageLogger {
    /**
     * The delegate loggers.
     */
    private final ArrayList<AbstractUsageLogger> loggers = new ArrayList();

    /**
     * Throws when the array is null or empty. Duplicates are kept, so a logger passed twice is
     * called twice.
     */
    public MultiUsageLogger(AbstractUsageLogger... delegates) {
        if (delegates != null && delegates.length > 0) {
            Collections.addAll(loggers, delegates);
        } else {
            throw new RuntimeException("At least one logger must be supplied");
        }
    }

    @Override public void logException(Throwable throwable) {
        // An exception thrown by one delegate leaves the loop, so later delegates miss the call;
        // every loop here behaves the same way.
        for (UsageLogger logger : loggers) {
            logger.logException(throwable);
        }
    }

    @Override public void startSession(Object context) {
        for (UsageLogger logger : loggers) {
            logger.startSession(context);
        }
    }

    @Override public void endSession(Object context) {
        for (UsageLogger logger : loggers) {
            logger.endSession(context);
        }
    }

    @Override public void logSessionState(String stateName, Object stateValue) {
        for (UsageLogger logger : loggers) {
            logger.logSessionState(stateName, stateValue);
        }
    }

    @Override public void logError(String message, Throwable throwable) {
        for (UsageLogger logger : loggers) {
            logger.logError(message, throwable);
        }
    }

    @Override public void logMessage(String message) {
        for (UsageLogger logger : loggers) {
            logger.logMessage(message);
        }
    }

    @Override
    public void logCustomDimension(String dimensionName, String dimensionValue)
    {
        for (UsageLogger logger : loggers) {
            logger.logCustomDimension(dimensionName, dimensionValue);
        }
    }

    @Override protected void onEvent(AnalyticsEvent event) {
        for (AbstractUsageLogger logger : loggers) {
            if (logger.isLoggable(event)) {
                logger.onEvent(event);
            }
        }
    }

    @Override protected void onStartTimedEvent(AnalyticsEvent event) {
        // The base implementation is an empty hook, so nothing happens here before the fan-out.
        super.onStartTimedEvent(event);
        for (AbstractUsageLogger logger : loggers) {
            if (logger.isLoggable(event)) {
                logger.onStartTimedEvent(event);
            }
        }
    }

    @Override protected void onEndTimedEvent(AnalyticsEvent event, long eventDurationMs) {
        for (AbstractUsageLogger logger : loggers) {
            if (logger.isLoggable(event)) {
                logger.onEndTimedEvent(event, eventDurationMs);
            }
        }
    }
}
