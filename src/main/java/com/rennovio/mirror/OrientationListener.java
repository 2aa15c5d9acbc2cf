/*
 * Turns sensor orientation readings into snapped rotations for the camera screen. Each reading is
 * offset by the display rotation captured at construction, then snapped through MediaUtils. When
 * the result changes, it is sent to analytics and applied to the activity's rotating views, the
 * focus handler and the preview.
 */
package com.rennovio.mirror;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

class OrientationListener extends OrientationEventListener {
    final CameraActivity owner;

    /**
     * -1 means nothing has been applied yet, so the first snapped value that differs from -1
     * counts as a change.
     */
    private int lastOrientation = -1;
    private int rotationDegrees;

    public OrientationListener(CameraActivity owner, Context context) {
        super(context);
        this.owner = owner;
        WindowManager wm = (WindowManager) owner.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        // The display rotation is read once here. A later display rotation is not reflected until
        // a new listener is made.
        switch (rotation) {
            case Surface.ROTATION_0: rotationDegrees = 0; break;
            case Surface.ROTATION_90: rotationDegrees = 90; break;
            case Surface.ROTATION_180: rotationDegrees = 180; break;
            case Surface.ROTATION_270: rotationDegrees = 270; break;
        }
    }

    public void onOrientationChanged(int orientation) {

    if (orientation == ORIENTATION_UNKNOWN) return;

        if (rotationDegrees != 0) {
            // Example: a reading of 300 on a display rotated 90 gives (300 + 90) % 360 = 30.
            orientation = (orientation + rotationDegrees) % 360;
        }

        orientation = MediaUtils.snapRotation(orientation, lastOrientation);

        if (orientation != lastOrientation) {
            final boolean isSideways = orientation == 90 || orientation == 270;
            owner.trackScreenEvent("Main", isSideways);

            // If we transition from sideways to top, add in an extra transition
            // to get the remaining rotation to 0.
            if (lastOrientation == 270 && orientation == 0) {
                owner.applyValueWithDuration(90, 0);
            }
            // This is the reverse of the 270-to-0 case. The value jumps to -360 at once, so the
            // animation below runs from -360 to -270 instead of from 0.
            if (lastOrientation == 0 && orientation == 270) {
                owner.applyValueWithDuration(-360, 0);
            }
            // The negated orientation is applied over 250, so 90 applies -90.
            owner.applyValueWithDuration(-orientation, 250);

            lastOrientation = orientation;
            ((CameraActivity)owner).focusTouchHandler.setRotation(orientation);
            owner.preview.setOrientation(orientation);

        }
    }


}
