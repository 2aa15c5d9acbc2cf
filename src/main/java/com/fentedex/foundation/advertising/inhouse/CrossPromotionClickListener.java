/*
 * Handles a click on an in-house banner. It notifies the ad unit's listener adapter and opens the
 * promoted app's Google Play page from the unit's activity. It then logs a click event tagged with
 * the app id and the show counter captured when the listener was created.
 */
package com.fentedex.foundation.advertising.inhouse;

import android.content.Intent;
import android.view.View;

import com.fentedex.foundation.android.UnwantedStartActivityDetector;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayLink;
import com.fentedex.foundation.android.util.AppInfo2;
import com.fentedex.foundation.platform.PlatformSpecific;

class CrossPromotionClickListener implements View.OnClickListener {
    final InHouseAdUnit inHouseAdUnit;
    /**
     * Fixed at construction, so a click reports the count given for the showing this listener was
     * made for.
     */
    final int showCounter;

    CrossPromotionClickListener(InHouseAdUnit inHouseAdUnit, int showCounter) {
        this.inHouseAdUnit = inHouseAdUnit;
        this.showCounter = showCounter;
    }

    @Override
    public void onClick(View view) {
        inHouseAdUnit.adUnitListenerAdapter.onAdClicked();
        String appLabel = AppInfo2.getAppLabel(inHouseAdUnit.activity);

        GooglePlayLink googlePlay = new GooglePlayLink(inHouseAdUnit.activity,
                inHouseAdUnit.appToPromote.appId,
                appLabel,
                "InHouseAds");
        // The link is registered as an allowed start before startActivity is called, and NEW_TASK
        // is added so the store page opens in its own task.
        UnwantedStartActivityDetector.getInstance().allowStart(googlePlay);
        googlePlay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inHouseAdUnit.activity.startActivity(googlePlay);

        PlatformSpecific.getInstance().getStorage().logEvent(InHouseAdUnit.createClickEvent(inHouseAdUnit.appToPromote.appId, showCounter));
    }
}
