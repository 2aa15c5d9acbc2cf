/*
 * Positive-button handler for the permission rationale dialog: in settings mode it logs and opens
 * the app's settings screen without notifying the listener, otherwise it asks the system again.
 */
package com.fentedex.foundation.android.userinteraction;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.fentedex.foundation.android.userinteraction.support.IntentUtils;
import com.fentedex.foundation.android.userinteraction.support.PermissionEvents;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final boolean isOkButton;
    final PermissionRequester owner;

    PositiveClickListener(PermissionRequester owner, boolean isOkButton) {
        this.owner = owner;
        this.isOkButton = isOkButton;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (this.isOkButton) {
            this.owner.analytics.logEvent(PermissionEvents.SETTINGS_OPEN.forPermission(this.owner.permission));
            IntentUtils.openAppSettings(this.owner.activity);
            return;
        }
        this.owner.analytics.logEvent(PermissionEvents.DESCRIPTION_OPEN_SYSTEM.forPermission(this.owner.permission));
        // Re-registers the owner because the static slot may have been taken by another requester
        // since the dialog opened.
        PermissionRequester.pendingRequester = this.owner;
        ActivityCompat.requestPermissions(this.owner.activity, new String[]{this.owner.permission}, this.owner.requestCode);
        // Incremented before logging so the event carries this prompt's number; a denial adds one
        // more in handlePermissionResult, e.g. 1 becomes 2 here and 3 after another denial.
        this.owner.askCounter.incrementCount();
        this.owner.analytics.logEvent(PermissionEvents.SYSTEM_DISPLAY.forPermission(this.owner.permission, this.owner.askCounter.getCount()));
    }
}
