/*
 * Analytics event in the app functionality category naming which feature was used.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

public class FunctionalityUsedEvent extends AnalyticsEvent
{
	public FunctionalityUsedEvent(String functionality)
	{
		super("app_functionality", "functionality_used", functionality);
	}
}
