/*
 * Immutable holder for the Firebase logger's minimum session length, inactivity timeout and event
 * filter, all fixed at construction.
 */
package com.fentedex.foundation.event.firebase;

import com.fentedex.foundation.event.AbstractUsageLogger;
import com.fentedex.foundation.event.EventFilter;

/**
 * Configuration for Firebase usage logger.
 */
public class FirebaseConfig {

  /**
   * Ad event filter.
   */
  static final public EventFilter AD_EVENT_FILTER = new FirebaseAdEventFilter();

  final private long minSessionSeconds;
  final private long sessionTimeoutSeconds;
  final private EventFilter filter;

  /**
   * Defaults are a one-second minimum session, a 300-second timeout (5 * 60) and the ACCEPT_ALL
   * filter.
   */
  public FirebaseConfig() {
    this.minSessionSeconds = 1;
    this.sessionTimeoutSeconds = 5 * 60;
    this.filter = AbstractUsageLogger.ACCEPT_ALL;
  }

  /**
   * Both durations are in seconds; FirebaseUsageLogger multiplies them by 1000 before passing them
   * to Firebase Analytics.
   */
  public FirebaseConfig(long minSessionSeconds, long sessionTimeoutSeconds, EventFilter filter) {
    this.minSessionSeconds = minSessionSeconds;
    this.sessionTimeoutSeconds = sessionTimeoutSeconds;
    this.filter = filter;
  }

  public long getMinSessionSeconds() {
    return minSessionSeconds;
  }

  public long getSessionTimeoutSeconds() {
    return sessionTimeoutSeconds;
  }

  public EventFilter getFilter() {
    return filter;
  }
}
