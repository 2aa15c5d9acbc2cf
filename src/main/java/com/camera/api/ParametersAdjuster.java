package com.camera.api;

import android.hardware.Camera;

/**
 * Changes the parameters of a classic camera before they are applied, and returns the parameters to apply.
 */
public interface ParametersAdjuster extends CameraFeature {
    Camera.Parameters adjust(CameraConfig config, Camera.CameraInfo info, Camera camera, Camera.Parameters parameters);
}
