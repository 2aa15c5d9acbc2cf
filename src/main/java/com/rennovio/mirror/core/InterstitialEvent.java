/*
 * Analytics event in the Interstitial category for a given ad source and event name.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

class InterstitialEvent extends AnalyticsEvent
{
	public InterstitialEvent(String interstitialSource, String eventName)
	{
		super("Interstitial", interstitialSource, eventName);
	}
}
