package com.fentedex.foundation.events;

/**
 * Receives the events an EventDispatcher posts.
 */
public interface EventBus {
    void post(Object event);

    void update();
}
