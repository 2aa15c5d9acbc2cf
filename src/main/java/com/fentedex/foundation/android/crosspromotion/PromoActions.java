/*
 * Shared analytics events for the cross-promotion panel. Each is a Cross Promotion Click event
 * with its own label.
 */
package com.fentedex.foundation.android.crosspromotion;

import com.fentedex.foundation.event.AnalyticsEvent;

public class PromoActions {
  public static final AnalyticsEvent SHARE = new CrossPromotionAction("Share");
  public static final AnalyticsEvent MORE_APPS = new CrossPromotionAction("More apps");
  public static final AnalyticsEvent UPGRADE = new CrossPromotionAction("Upgrade");
}
