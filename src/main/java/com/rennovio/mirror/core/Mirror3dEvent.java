package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

/**
 * Event of the 3D mirror (appearance review) screens: category, action and an optional value,
 * without a label.
 */
class Mirror3dEvent extends AnalyticsEvent
{
	Mirror3dEvent(String category, String action)
	{
		this(category, action, null);
	}

	Mirror3dEvent(String category, String action, Long value)
	{
		super(category, action, null, value);
	}
}
