/*
 * Sends events to Firebase Analytics and exceptions and messages to Firebase Crash. Each event
 * reaching onEvent or onEndTimedEvent is logged under a name built from category, action and
 * label, with a bundle of its fields; timed events add their duration. Custom dimensions are saved
 * in a map and written as user properties after each event.
 */
package com.fentedex.foundation.event.firebase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.fentedex.foundation.store.links.MarketProvider;
import com.fentedex.foundation.event.AbstractUsageLogger;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs crash and user stats to Firebase.
 */
public class FirebaseUsageLogger extends AbstractUsageLogger {

  private static final Logger LOG = LoggerFactory.getLogger("FirebaseUsageLogger");

  private final FirebaseAnalytics analytics;
  /**
   * Never cleared, so every saved property is set again after each event.
   */
  private HashMap<String, String> userProperties = new HashMap<>();

  public FirebaseUsageLogger(Context context) {
    this(context, new FirebaseConfig(), null);
  }

  public FirebaseUsageLogger(Context context, FirebaseConfig config, MarketProvider marketProvider) {
    analytics = FirebaseAnalytics.getInstance(context);
    // Converts seconds to milliseconds: the default 300-second timeout becomes 300000.
    analytics.setMinimumSessionDuration(1000 * config.getMinSessionSeconds());
    analytics.setSessionTimeoutDuration(1000 * config.getSessionTimeoutSeconds());
    if (marketProvider != null ) {
      // The user is tagged with the market name only when a provider is given; the one-argument
      // constructor passes null.
      analytics.setUserProperty("marketName", marketProvider.getName());
    }
    setFilter(config.getFilter());
  }

  @Override
  public void startSession(Object context) {
  }

  @Override
  public void endSession(Object context) {
  }

  @Override
  public void logException(Throwable t) {
    FirebaseCrash.report(t);
  }

  @Override
  public void logError(String message, Throwable t) {
    FirebaseCrash.log(message);
    logException(t);
  }

  @Override
  public void logMessage(String message) {
    FirebaseCrash.log(message);
  }

  private static String truncateValue(String value) {
    // Values over 36 characters are cut to their first 35, so a 40-character value loses five
    // characters while a 36-character one is kept whole.
    if (value.length() > 36) {
      LOG.warn("Truncated property value: %s", value);
      return value.substring(0, 35);
    }
    return value;
  }

  @Override
  public void logCustomDimension(String name, String value) {
    userProperties.put(name, value);
  }

  private static String eventName(AnalyticsEvent event) {
    String name;

    StringBuilder sb = new StringBuilder();
    String category = event.getCategory();
    // The name joins category, action and label with underscores, turns spaces into underscores
    // and skips empty parts, so "Video Ad", "play", "" gives "Video_Ad_play".
    if (!TextUtils.isEmpty(category)) {
      sb.append(category.replace(' ', '_'));
      String action = event.getAction();
      if (!TextUtils.isEmpty(action)) {
        sb.append('_');
        sb.append(action.replace(' ', '_'));
      }
      String label = event.getLabel();
      if (!TextUtils.isEmpty(label)) {
        sb.append('_');
        sb.append(label.replace(' ', '_'));
      }
      // Names longer than 32 characters keep only their first 31.
      if (sb.length() > 32) {
        LOG.warn("Truncated event name: %s", sb.toString());
        name = sb.substring(0, 31);
      } else {
        name = sb.toString();
      }
    } else {
      // Without a category, action and label are ignored and the event is sent as "(null)".
      LOG.error("Empty event name");
      name = "(null)";
    }

    return name;
  }

  private void logEvent(AnalyticsEvent event, Bundle bundle) {
    analytics.logEvent(eventName(event), bundle);
    // Properties are written after logEvent, so a value saved by logCustomDimension is not set
    // until some event is logged.
    if (!userProperties.isEmpty()) {
      for (Map.Entry<String, String> entry : userProperties.entrySet()) {
        analytics.setUserProperty(entry.getKey(), truncateValue(entry.getValue()));
      }
    }
  }

  @Override
  protected void onEvent(AnalyticsEvent event) {
    logEvent(event, bundleOf(event));
  }

  @Override
  protected void onEndTimedEvent(AnalyticsEvent event, long duration) {
    Bundle bundle = bundleOf(event);
    // Timed events carry their duration under "time" alongside the fields from bundleOf.
    bundle.putLong("time", duration);
    logEvent(event, bundle);
  }

  private Bundle bundleOf(AnalyticsEvent event) {
    Bundle bundle = new Bundle();
    if (event.hasValue()) {
      // Each field is added only when present; empty category, action or label strings are left
      // out.
      bundle.putLong("VALUE", event.getValue());
    }
    String category = event.getCategory();
    if (!TextUtils.isEmpty(category)) {
      bundle.putString("category", category);
    }
    String action = event.getAction();
    if (!TextUtils.isEmpty(action)) {
      bundle.putString("action", action);
    }
    String label = event.getLabel();
    if (!TextUtils.isEmpty(label)) {
      bundle.putString("label", label);
    }
    return bundle;
  }
}
