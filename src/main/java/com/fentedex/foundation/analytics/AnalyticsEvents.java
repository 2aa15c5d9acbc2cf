package com.fentedex.foundation.analytics;

/**
 * The analytics module of the foundation container.
 */
public interface AnalyticsEvents {
}
