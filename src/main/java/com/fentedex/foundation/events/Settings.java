package com.fentedex.foundation.events;

/**
 * Decides which events an EventDispatcher passes on.
 */
public interface Settings {
    long getMask();

    boolean isVisible();

    boolean isActive();
}
