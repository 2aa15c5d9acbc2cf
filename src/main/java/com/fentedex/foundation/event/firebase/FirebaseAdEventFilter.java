/*
 * Event filter that rejects any event whose category starts with "ad", ignoring case, and logs a
 * warning naming Firebase before returning false.
 */
package com.fentedex.foundation.event.firebase;

import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.event.EventFilter;
import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * Rejects ad events.
 */
final class FirebaseAdEventFilter implements EventFilter {
  @Override
  public boolean accepts(AnalyticsEvent event) {
    String category = event.getCategory();
    // Matches "Ad", "ADS" or "address" alike; a null category throws.
    if (category.toLowerCase().startsWith("ad")) {
      String message = "Ignoring " + category + " ad event due to Firebase config filter";
      PlatformSpecific.getInstance().log(
          "UsageLogging",
          "Ignored",
          "Warn",
          message
      );
      return false;
    }
    return true;
  }
}
