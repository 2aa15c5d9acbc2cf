/*
 * Opens the developer URL when the more-apps button or logo is tapped, after logging the MORE_APPS
 * event.
 */
package com.fentedex.foundation.android.crosspromotion;

import android.view.View;

import com.fentedex.foundation.android.userinteraction.support.IntentUtils;

class MoreAppsClickListener implements View.OnClickListener {
  final CrossPromotionView promo;
  final String url;

  MoreAppsClickListener(CrossPromotionView promo, String url) {
    this.promo = promo;
    this.url = url;
  }

  @Override
  public void onClick(View v) {
    // The event is logged before the URL is opened.
    promo.tracker.logEvent(PromoActions.MORE_APPS);
    IntentUtils.openUrl(promo.getContext(), url);
  }
}
