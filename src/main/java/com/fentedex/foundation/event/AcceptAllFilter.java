/*
 * Event filter whose accepts method returns true for every event, even null.
 */
package com.fentedex.foundation.event;

final class AcceptAllFilter implements EventFilter {
    @Override
    public boolean accepts(AnalyticsEvent event) {
        // Accepts all logs
        return true;
    }
}
