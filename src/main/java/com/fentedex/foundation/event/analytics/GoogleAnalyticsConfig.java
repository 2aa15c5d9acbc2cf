package com.fentedex.foundation.event.analytics;

import com.fentedex.foundation.event.AbstractUsageLogger;
import com.fentedex.foundation.event.EventFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings for GoogleAnalyticsUsageLogger, plus a map from attribute names to custom dimension
 * indexes.
 */
public class GoogleAnalyticsConfig {

  /**
   * Ad event filter.
   */
  static final public EventFilter AD_EVENT_FILTER = new GoogleAnalyticsAdEventFilter();

  final private String trackingId;
  final private String appName;
  final private long sessionTimeout;
  final private EventFilter filter;

  /**
   * Created on the first putDimension call; until then it stays null, which getDimension treats as
   * empty.
   */
  private Map<String, Integer> dimensions;

  /**
   * @param trackingId The tracking ID (e.g. "UA-XXXXXXXX-X")
   * @param appName The app name (e.g. "my-app")
   * @param sessionTimeout Timeout session after inactive for that many seconds.
   * @param filterAds Filter out custom ad events.
   *
   * @deprecated Use {@link #GoogleAnalyticsConfig(String, String, long, EventFilter)}
   */
  @Deprecated
  public GoogleAnalyticsConfig(
      String trackingId,
      String appName,
      long sessionTimeout,
      boolean filterAds) {
    // filterAds true selects AD_EVENT_FILTER; false selects ACCEPT_ALL.
    this(
        trackingId,
        appName,
        sessionTimeout,
        filterAds ? AD_EVENT_FILTER : AbstractUsageLogger.ACCEPT_ALL
    );
  }

  /**
   * @param trackingId The tracking ID (e.g. "UA-XXXXXXXX-X")
   * @param appName The app name (e.g. "my-app")
   * @param sessionTimeout Timeout session after inactive for that many seconds.
   * @param filter Filters specific events.
   */
  public GoogleAnalyticsConfig(String trackingId, String appName, long sessionTimeout, EventFilter filter) {
    this.trackingId = trackingId;
    this.appName = appName;
    this.sessionTimeout = sessionTimeout;
    this.filter = filter;
  }

  public String getTrackingId() {
    return trackingId;
  }

  public String getAppName() {
    return appName;
  }

  public long getSessionTimeout() {
    return sessionTimeout;
  }

  public EventFilter getFilter() {
    return filter;
  }

  /**
   * Sets custom dimension index for event attribute.
   *
   * Create custom dimension in Google Analytics first.
   *
   * @param attributeName The attribute name
   * @param dimensionIndex Index of the matching dimension in Google Analytics
   */
  public void putDimension(String attributeName, int dimensionIndex) {
    if (dimensions == null) {
      dimensions = new HashMap<>();
    }
    // A repeated attribute name replaces its earlier index.
    dimensions.put(attributeName, dimensionIndex);
  }

  /**
   * Gets the dimension index for attribute.
   *
   * @param attributeName Attribute name
   * @return Index of the dimension in Google Analytics.
   *
   * @see #putDimension(String, int) 
   */
  public int getDimension(String attributeName) {
    // Returns 0 for any unregistered name; the logger sends a dimension only when its index is
    // above 0.
    return ((dimensions == null) || !dimensions.containsKey(attributeName))
        ? 0
        : dimensions.get(attributeName);
  }
}
