/*
 * Measures elapsed time per event: start records Clock.now() under a key built from the event, and
 * stop subtracts that start time from the current time and then forgets the key.
 */
package com.fentedex.foundation.event;

import com.fentedex.foundation.time.Clock;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple timer event tracker.
 */
class EventTimer {

  final private Map<String, Long> startTimes;

  final AbstractUsageLogger logger;

  public EventTimer(AbstractUsageLogger logger) {
    this.logger = logger;
    startTimes = new HashMap<>();
  }

  public void start(AnalyticsEvent event) {
    String key = keyOf(event);
    startTimes.put(key, Clock.now());
  }

  public boolean isStarted(AnalyticsEvent event) {
    String key = keyOf(event);
    return startTimes.containsKey(key);
  }

  public long stop(AnalyticsEvent event) {
    String key = keyOf(event);
    // stop needs an earlier start for the same key; otherwise get returns null and unboxing it
    // throws NullPointerException.
    long dt = Clock.now() - startTimes.get(key);
    startTimes.remove(key);
    return dt;
  }

  private String keyOf(AnalyticsEvent event) {
    return event.toString() + "@" + Integer.toHexString(event.hashCode());
  }
}
