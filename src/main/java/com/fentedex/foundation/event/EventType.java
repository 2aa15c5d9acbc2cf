package com.fentedex.foundation.event;

/**
 * Picks the branch in AbstractUsageLogger.dispatch; Event shares the default branch.
 */
enum EventType {
    Event, // Generic, non-timed event
    Start, // Start of timed event
    End // End of timed event
}
