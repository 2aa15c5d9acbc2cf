/*
 * Analytics event in the "HeaderBiddingTimed" category, built from an event name and a
 * description.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.event.AnalyticsEvent;

class TimedHeaderBiddingEvent extends AnalyticsEvent {

	public TimedHeaderBiddingEvent(String eventName, String description) {
		super("HeaderBiddingTimed", eventName, description);
	}

}
