/*
 * Wraps one analytics event as a deferred logger call; invoke hands the stored event to whichever
 * logger it receives.
 */
package com.fentedex.foundation.event;

/**
 * Forwards an event to a logger.
 */
class EventForwarder implements LoggerCall {

  final QueuedUsageLogger owner;
  final private AnalyticsEvent event;

  EventForwarder(QueuedUsageLogger owner, AnalyticsEvent event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public void invoke(UsageLogger logger) {
    logger.logEvent(event);
  }
}
