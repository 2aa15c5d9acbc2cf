/*
 * Analytics event that passes "In app purchase" ahead of both given strings.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.AnalyticsEvent;

class PurchaseEvent extends AnalyticsEvent {
	public PurchaseEvent(String iapLabel, String e) {
		super("In app purchase", iapLabel, e);
	}
}
