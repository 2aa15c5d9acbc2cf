/*
 * The simplest AdClosedEventSource holds one Event, created when the object is built, and returns
 * that same instance on every call.
 */
package com.fentedex.foundation.advertising.mediation;

import delegates.Event;
import delegates.EventArgs;

public class AdClosedNotifier implements AdClosedEventSource {
	private final Event<EventArgs> closedEvent = new Event<>();

	@Override
	public Event<EventArgs> getClosed() {
		return closedEvent;
	}
}
