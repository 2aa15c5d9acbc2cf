package com.camera.api;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;

/**
 * Sets up a camera2 capture: the reader that receives the images and the request settings.
 */
public interface CaptureConfigurer extends CameraFeature {
    ImageReader getImageReader();

    void configure(CameraConfig config, CameraCharacteristics characteristics, CaptureRequest.Builder captureRequestBuilder);
}
