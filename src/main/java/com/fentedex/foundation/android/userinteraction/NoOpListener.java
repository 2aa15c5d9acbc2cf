/*
 * PermissionCallback whose three methods do nothing, for callers that need a callback object but
 * ignore whether the permission was already granted, granted or denied.
 */
package com.fentedex.foundation.android.userinteraction;

class NoOpListener implements PermissionCallback {
    @Override // com.fentedex.foundation.android.userinteraction.PermissionCallback
    public void onAlreadyGranted(String permission) {
    }

    @Override // com.fentedex.foundation.android.userinteraction.PermissionCallback
    public void onGranted(String permission) {
    }

    @Override // com.fentedex.foundation.android.userinteraction.PermissionCallback
    public void onDenied(String permission) {
    }
}
