/*
 * Runs one runtime permission request. requestPermission tells the listener at once if the
 * permission is held; otherwise a zero ask count goes straight to the system prompt and a nonzero
 * count shows a rationale dialog whose buttons ask again or open app settings. The system answer
 * returns through the static handlePermissionResult, which the activity must forward from its
 * permission-result callback, and the static pendingRequester ties that answer to this instance.
 * permission, listener, askCounter, requestCode and rationaleMessageRes must be set before
 * requesting.
 */
package com.fentedex.foundation.android.userinteraction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import com.fentedex.foundation.android.userinteraction.support.PermissionEvents;
import com.fentedex.foundation.event.UsageLogger;

public class PermissionRequester {
    static PermissionRequester pendingRequester;
    final Activity activity;
    DialogDisplayCounter askCounter;
    boolean required;
    PermissionCallback listener;
    UsageLogger analytics;
    private AlertDialog dialog;
    String permission;
    int rationaleMessageRes;
    int requestCode;

    PermissionRequester(Activity activity, UsageLogger analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    public void requestPermission() {
        // Stored before any branch so a later handlePermissionResult can find this instance.
        pendingRequester = this;
        if (!hasPermission(this.activity, this.permission)) {
            // True once a denial has been counted, so the first request skips the rationale.
            boolean shouldShow = this.askCounter.isDialogDisplayed();
            if (!shouldShow) {
                ActivityCompat.requestPermissions(this.activity, new String[]{this.permission}, this.requestCode);
                this.analytics.logEvent(PermissionEvents.SYSTEM_DISPLAY.forPermission(this.permission, this.askCounter.getCount()));
                return;
            } else {
                showRationaleDialog();
                return;
            }
        }
        this.listener.onAlreadyGranted(this.permission);
    }

    public void request() {
        requestPermission();
    }

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pendingRequester != null) {
            if (pendingRequester.requestCode == requestCode) {
                // An empty result array, as when the prompt is interrupted, counts as a denial;
                // only the first entry is checked, and 0 is PERMISSION_GRANTED.
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    pendingRequester.trackResult(false);
                    pendingRequester.notifyDenied();
                    // Counted after the callbacks, so the next requestPermission shows the
                    // rationale dialog.
                    pendingRequester.askCounter.incrementCount();
                } else {
                    pendingRequester.trackResult(true);
                    pendingRequester.notifyGranted();
                }
            }
            // Cleared even when the request code differs, so a mismatched result drops the pending
            // request.
            pendingRequester = null;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        int res = ContextCompat.checkSelfPermission(context, permission);
        return res == 0;
    }

    private void trackResult(boolean granted) {
        if (granted) {
            this.analytics.logEvent(PermissionEvents.SYSTEM_GRANTED.forPermission(this.permission));
            return;
        }
        // After a denial the system stops offering a rationale when the user chose not to be asked
        // again, so that case is logged as a permanent denial.
        boolean askForever = !ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permission);
        this.analytics.logEvent(askForever ? PermissionEvents.SYSTEM_DENIED_ALWAYS.forPermission(this.permission) : PermissionEvents.SYSTEM_DENIED.forPermission(this.permission));
    }

    private void notifyGranted() {
        this.listener.onGranted(this.permission);
    }

    final void notifyDenied() {
        this.listener.onDenied(this.permission);
    }

    private void showRationaleDialog() {
        // Avoids stacking a second dialog over one still showing.
        if (this.dialog == null || !this.dialog.isShowing()) {
            int positiveBtnTextRes = 0;
            boolean isOkButton = false;
            // While a rationale may still be shown the positive button asks again; otherwise the
            // system prompt would not appear, so an OK button leads to app settings.
            boolean showAgain = ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permission);
            if (showAgain) {
                positiveBtnTextRes = StringResources.permission_manager_ask_again;
                this.analytics.logEvent(PermissionEvents.DESCRIPTION_DISPLAY.forPermission(this.permission));
            } else {
                isOkButton = true;
                this.analytics.logEvent(PermissionEvents.SETTINGS_DISPLAY.forPermission(this.permission));
                positiveBtnTextRes = android.R.string.ok;
            }
            // A required permission makes the dialog non-cancelable by back press or outside
            // touch.
            this.dialog = new AlertDialog.Builder(this.activity).setNegativeButton(android.R.string.cancel, new NegativeClickListener(this, isOkButton)).setMessage(Html.fromHtml(this.activity.getString(this.rationaleMessageRes))).setPositiveButton(positiveBtnTextRes, new PositiveClickListener(this, isOkButton)).setCancelable(!this.required).show();
        }
    }
}
