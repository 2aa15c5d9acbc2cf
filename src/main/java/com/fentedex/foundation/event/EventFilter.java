package com.fentedex.foundation.event;

/**
 *  Filters events passed into a UsageLogger.
 */
public interface EventFilter {
    /**
     * Determines if the passed event should be logged.
     * @param event AnalyticsEvent being evaluated.
     * @return True if the event should be logged, false otherwise.
     */
    boolean accepts(AnalyticsEvent event);
}
