/*
 * Handles four notification broadcast actions: opening the mirror, removing the notification, and
 * turning the flashlight on or off. An analytics event is logged for every action except removal.
 */
package com.rennovio.mirror;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.FlashlightNotification;
import com.rennovio.mirror.core.FlashlightUtils;
import com.fentedex.foundation.android.userinteraction.support.IntentUtils;

public class MirrorActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any action not listed here falls through and does nothing.
        switch(intent.getAction()) {
            case "com.fentedex.mirror.open":
                MirrorApp.getAnalytics().logEvent(AnalyticsEvents.NOTIFICATION_OPEN);
                openMirror(context);
                break;
            case "com.fentedex.mirror.delete":
                // Turns the stored notification setting off as well as cancelling the notification
                // currently shown.
                MirrorApp.loadPackageInfo().setNotificationEnabled(false);
                FlashlightNotification.cancelNotification(context);
                break;
            case "com.fentedex.flashlight.enable":
                MirrorApp.getAnalytics().logEvent(AnalyticsEvents.NOTIFICATION_FLASHLIGHT_ON);
                FlashlightUtils.getInstance().enable(context);
                break;
            case "com.fentedex.flashlight.disable":
                MirrorApp.getAnalytics().logEvent(AnalyticsEvents.NOTIFICATION_FLASHLIGHT_OFF);
                FlashlightUtils.getInstance().disable(context);
                break;
        }
    }

    private void openMirror(Context context) {
        Intent cameraIntent = new Intent(context, ShortcutActivity.class);
        // NEW_TASK is needed because a receiver's context is not an activity. SINGLE_TOP reuses
        // ShortcutActivity when it is already on top.
        cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        cameraIntent.putExtra("from_notification", true);
        IntentUtils.startIntent(context, cameraIntent);
        // Closes open system dialogs such as the notification shade, so the launched screen is not
        // left behind it.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
