/*
 * Analytics event in the Settings category naming a setting and what happened to it.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

class SettingsEvent extends AnalyticsEvent
{
	public SettingsEvent(String settingName, String eventName)
	{
		super("Settings", settingName, eventName);
	}
}
