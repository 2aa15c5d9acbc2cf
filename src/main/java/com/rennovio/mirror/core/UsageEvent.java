package com.rennovio.mirror.core;

class UsageEvent extends Mirror3dEvent {
	UsageEvent(String eventAction, Long eventValue) {
		// Category fixed to "Usage"; the boxed value is passed on as given.
		super("Usage", eventAction, eventValue);
	}
}
