/*
 * Analytics event in the "HeaderBiddingAd" category, built from an event name and a description.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.event.AnalyticsEvent;

class AdHeaderBiddingEvent extends AnalyticsEvent {

	public AdHeaderBiddingEvent(String eventName, String description) {
		super("HeaderBiddingAd", eventName, description);
	}

}
