/*
 * Analytics event that passes the fixed name "Notification" ahead of the given event and label.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

class NotificationEvent extends AnalyticsEvent {
	public NotificationEvent(String event, String label) {
		super("Notification", event, label);
	}
}
