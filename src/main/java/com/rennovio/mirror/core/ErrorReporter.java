/*
 * Reports an error under a category and key, both as an "Error" analytics event and as a tracker
 * log message.
 */
package com.rennovio.mirror.core;

import com.rennovio.mirror.MirrorApp;
import com.fentedex.foundation.event.AnalyticsEvent;

public abstract class ErrorReporter
{
	public static void reportError(String category, String key)
	{
		MirrorApp.getTracker().logEvent(new AnalyticsEvent("Error", category, key));
		MirrorApp.getTracker().logMessage(String.format("", category, key));
	}
}
