/*
 * Analytics event for an interstitial provider stage that records a yes or no outcome as the value
 * 1 or 0.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.event.AnalyticsEvent;

class BooleanTimedEvent extends AnalyticsEvent {
    BooleanTimedEvent(String advertiserName, String stage, boolean value) {
        super("InterstitialProvider", advertiserName, stage, value ? 1L : 0L);
    }
}
