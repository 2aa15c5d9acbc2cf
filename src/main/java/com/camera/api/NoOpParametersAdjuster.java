/*
 * Implements ParametersAdjuster by ignoring every argument and returning null, not adjusted
 * parameters.
 */
package com.camera.api;

import android.hardware.Camera;

public class NoOpParametersAdjuster implements ParametersAdjuster {
    @Override
    public Camera.Parameters adjust(CameraConfig config, Camera.CameraInfo info, Camera camera, Camera.Parameters parameters) {
        return null;
    }
}
