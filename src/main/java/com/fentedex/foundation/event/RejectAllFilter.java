package com.fentedex.foundation.event;

/**
 * Shared as AbstractUsageLogger.REJECT_ALL; pass it to setFilter to silence every event.
 */
final class RejectAllFilter implements EventFilter {
    @Override
    public boolean accepts(AnalyticsEvent event) {
        // Filters out all events
        return false;
    }
}
