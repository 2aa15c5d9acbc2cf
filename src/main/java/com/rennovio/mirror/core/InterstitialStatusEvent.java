package com.rennovio.mirror.core;

import com.fentedex.foundation.advertising.mediation.AdStatus;

/**
 * Posted on the event bus when an interstitial adapter has received an ad or failed to load one.
 */
public class InterstitialStatusEvent
{
	public final String adapterName;
	public final AdStatus status;

	public InterstitialStatusEvent(String adapterName, AdStatus status)
	{
		this.adapterName = adapterName;
		this.status = status;
	}
}
