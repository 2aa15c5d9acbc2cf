package com.fentedex.foundation.events;

/**
 * Posted (as a class) by EventDispatcher when a view dispatches an event.
 */
public final class DispatchEvent {
    private DispatchEvent() {
    }
}
