/*
 * An analytics module with no members, state or behavior of its own.
 */
package com.fentedex.foundation.analytics;

public class ModuleImpl implements AnalyticsEvents {
    public ModuleImpl() {
    }
}
