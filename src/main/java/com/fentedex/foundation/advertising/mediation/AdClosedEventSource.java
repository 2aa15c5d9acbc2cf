/*
 * Contract for objects exposing an ad-closed event carrying plain EventArgs.
 */
package com.fentedex.foundation.advertising.mediation;

import delegates.Event;
import delegates.EventArgs;

public interface AdClosedEventSource {
	Event<EventArgs> getClosed();
}
