/*
 * Static factories that build analytics events for header-bidding lifecycle stages. Started,
 * failed, complete and timeout use HeaderBiddingEvent. The two start-to-end events use
 * TimedHeaderBiddingEvent, and the ad outcome events use AdHeaderBiddingEvent.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.event.AnalyticsEvent;

/**
 * A suite of events related to the lifecycle of header bidding.
 */
public class HeaderBiddingEvents {

	public static AnalyticsEvent started(String option) {
		return new HeaderBiddingEvent(option, "Started");
	}

	public static AnalyticsEvent failed(String option, String reason) {
		return new HeaderBiddingEvent(option, "Failed");
	}

	public static AnalyticsEvent complete(String option) {
		return new HeaderBiddingEvent(option, "Complete");
	}

	public static AnalyticsEvent timeout(String option, int time) {
		// The elapsed time is passed as an extra constructor argument.
		return new HeaderBiddingEvent(option, "Timeout", time);
	}
	
	public static AnalyticsEvent startToComplete(String option) {
		return new TimedHeaderBiddingEvent(option, "StartToComplete");
	}

	public static AnalyticsEvent startToFailed(String option) {
		return new TimedHeaderBiddingEvent(option, "StartToFailed");
	}
	
	public static AnalyticsEvent adComplete(String option) {
		return new AdHeaderBiddingEvent(option, "Complete");
	}

	public static AnalyticsEvent failedWithReason(String option, String description) {
		// The description is appended to the event text, for example "Failed: no fill".
		return new AdHeaderBiddingEvent(option, "Failed: " + description);
	}

}
