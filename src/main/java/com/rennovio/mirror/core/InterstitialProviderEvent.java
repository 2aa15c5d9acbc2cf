/*
 * Provider-level interstitial event whose numeric value is 1 when the ad had expired and 0
 * otherwise.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

class InterstitialProviderEvent extends AnalyticsEvent
{
	public InterstitialProviderEvent(String eventName, String interstitialSource, boolean expired)
	{
		super("InterstitialProvider", eventName, interstitialSource, (long) (expired ? 1 : 0));
	}
}
