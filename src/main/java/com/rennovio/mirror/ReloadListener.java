/*
 * Permission callback for the camera preview: an existing or new grant calls notifyImageSaved on
 * the owner, and a denial does nothing.
 */
package com.rennovio.mirror;

import com.fentedex.foundation.android.userinteraction.PermissionCallback;

class ReloadListener implements PermissionCallback {
    final CameraPreview owner;

    ReloadListener(CameraPreview owner) {this.owner = owner;}

    @Override
    public void onAlreadyGranted(String permission) {
        owner.notifyImageSaved();
    }

    @Override
    public void onGranted(String permission) {
        owner.notifyImageSaved();
    }

    @Override
    public void onDenied(String permission) {
    }
}
