/*
 * Analytics event recording the name of a gesture the user performed.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

class GestureUsedEvent extends AnalyticsEvent
{
	public GestureUsedEvent(String gestureName)
	{
		super("app_functionality", "gesture_used", gestureName);
	}
}
