/*
 * An analytics event in the Cross Promotion category with the Click action, labelled by the given
 * name.
 */
package com.fentedex.foundation.android.crosspromotion;

import com.fentedex.foundation.event.AnalyticsEvent;

class CrossPromotionAction extends AnalyticsEvent {
  /** C'tor. */
  public CrossPromotionAction(String name) {
    super("Cross Promotion", "Click", name);
  }
}
