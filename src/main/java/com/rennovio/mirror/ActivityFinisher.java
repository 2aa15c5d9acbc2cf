package com.rennovio.mirror;

import android.app.Activity;

import com.fentedex.foundation.android.userinteraction.PermissionCallback;

/**
 * Opens the camera once the permission is granted and finishes the activity when it is denied.
 */
class ActivityFinisher implements PermissionCallback {
    final CameraPreview owner;
    final Activity activity;

    /**
     * @param owner    the preview that opens the camera
     * @param activity the activity finished on denial
     */
    ActivityFinisher(CameraPreview owner, Activity activity) {
        // Both references are held until a permission callback fires.
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Opens the camera
     *
     * @param name the name of the permission
     */
    @Override
    public void onAlreadyGranted(String name) {
        // An already granted permission and a fresh grant open the camera the same way.
        owner.openCamera();
    }

    /**
     * Opens the camera
     *
     * @param name the name of the permission
     */
    @Override
    public void onGranted(String name) {
        owner.openCamera();
    }

    /**
     * Finishes the activity
     */
    @Override
    public void onDenied(String name) {
        // A denial closes the activity; the request is not retried.
        activity.finish();
    }
}
