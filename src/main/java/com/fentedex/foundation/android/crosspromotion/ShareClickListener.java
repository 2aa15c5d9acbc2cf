/*
 * Shares a Google Play link to the running app when the share button is tapped, after logging the
 * SHARE event.
 */
package com.fentedex.foundation.android.crosspromotion;

import android.view.View;

import com.fentedex.foundation.android.userinteraction.support.IntentUtils;
import com.fentedex.foundation.android.util.AppInfo2;

class ShareClickListener implements View.OnClickListener {
  final CrossPromotionView promo;

  ShareClickListener(CrossPromotionView promo) {
    this.promo = promo;
  }

  @Override
  public void onClick(View v) {
    promo.tracker.logEvent(PromoActions.SHARE);
    String appUrl = String.format("https://play.google.com/store/apps/details?id=%s",
        AppInfo2.getPackageName(promo.getContext()));
    IntentUtils.shareText(promo.getContext(), appUrl, (CharSequence) null);
  }
}
