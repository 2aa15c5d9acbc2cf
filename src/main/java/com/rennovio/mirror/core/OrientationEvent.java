/*
 * Analytics event recording a display orientation together with the frame mode in use.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

class OrientationEvent extends AnalyticsEvent
{
	public OrientationEvent(String orientationName, String frameMode)
	{
		super("Display orientation", orientationName, frameMode);
	}
}
