/*
 * Analytics event recording which color effect was selected, with the effect as label.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

class ColorEffectEvent extends AnalyticsEvent
{
	public ColorEffectEvent(String label)
	{
		super("app_functionality", "color_effect_selected", label);
	}
}
