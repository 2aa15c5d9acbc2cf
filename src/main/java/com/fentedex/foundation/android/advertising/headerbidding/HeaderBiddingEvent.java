/*
 * Analytics event fixed to the HeaderBidding group; the two-argument form records a wait time of
 * zero, while the other passes one through.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.event.AnalyticsEvent;

class HeaderBiddingEvent extends AnalyticsEvent {
    public HeaderBiddingEvent(String category, String event) {
        super("HeaderBidding", category, event, 0L);
    }

    public HeaderBiddingEvent(String category, String event, long waitTime) {
        super("HeaderBidding", category, event, waitTime);
    }
}
