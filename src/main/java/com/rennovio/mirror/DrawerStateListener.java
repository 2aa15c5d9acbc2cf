package com.rennovio.mirror;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.rennovio.mirror.core.AnalyticsEvents;

/**
 * On open, records whether the flashlight is on. On close, logs whether the flashlight state
 * stayed the same, was turned off or was turned on while the drawer was open.
 */
class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    /**
     * owner.shouldShowAd holds the flashlight state captured when the drawer opened.
     */
    final CameraActivity owner;

    /**
     * @param owner the camera activity
     */
    DrawerStateListener(CameraActivity owner) {
        this.owner = owner;
    }

    /**
     * Records whether the flashlight is on and logs the drawer opening
     *
     * @param drawerView unused
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        if (FeatureFlags.getInstance().isFlashlightAllowed()) {
            // Only captured under flag B, and only read on close under the same flag.
            owner.shouldShowAd = MirrorApp.loadPackageInfo().isFlashlightOn();
        }
        MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.DRAWER_OPEN);
    }

    /**
     * Logs the drawer closing and how the flashlight state changed.
     *
     * @param drawerView unused
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        // The close event is logged whether or not flag B is set.
        MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.DRAWER_CLOSE);
        if (FeatureFlags.getInstance().isFlashlightAllowed()) {
            boolean currentFlashMode = MirrorApp.loadPackageInfo().isFlashlightOn();
            // Open on, close on, or open off, close off: no change. Open on, close off: turned
            // off. Open off, close on: turned on.
            if (currentFlashMode == owner.shouldShowAd) {
                MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.NOTIFICATION_NO_CHANGE);
            } else if (owner.shouldShowAd) {
                MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.NOTIFICATION_TURNED_OFF);
            } else {
                MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.NOTIFICATION_TURNED_ON);
            }
        }
    }
}
