/*
 * Cancel-button handler for the permission rationale dialog. isOkButton is true when the dialog
 * points to app settings and only picks which cancel event is logged; then the owner's listener
 * gets onDenied. The ask counter and pendingRequester are left as they are.
 */
package com.fentedex.foundation.android.userinteraction;

import android.content.DialogInterface;

import com.fentedex.foundation.android.userinteraction.support.PermissionEvents;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final boolean isOkButton;
    final PermissionRequester owner;

    NegativeClickListener(PermissionRequester owner, boolean isOkButton) {
        this.owner = owner;
        this.isOkButton = isOkButton;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (this.isOkButton) {
            this.owner.analytics.logEvent(PermissionEvents.SETTINGS_CANCEL.forPermission(this.owner.permission));
        } else {
            this.owner.analytics.logEvent(PermissionEvents.DESCRIPTION_CANCEL.forPermission(this.owner.permission));
        }
        this.owner.notifyDenied();
    }
}
