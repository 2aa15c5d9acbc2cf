package com.fentedex.foundation.advertising.mediation;

import core.Event;
import core.EventArgs;

/**
 * Exposes the closed event that listeners subscribe to.
 */
public interface AdClosedEventSource {
	Event<EventArgs> getClosed();
}
