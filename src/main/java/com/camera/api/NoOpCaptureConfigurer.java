/*
 * Implements CaptureConfigurer by doing nothing: it supplies no ImageReader and leaves the request
 * builder unchanged.
 */
package com.camera.api;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;

public class NoOpCaptureConfigurer implements CaptureConfigurer {
    @Override
    public ImageReader getImageReader() {
        // Callers get null, not an ImageReader.
        return null;
    }

    @Override
    public void configure(CameraConfig config, CameraCharacteristics characteristics, CaptureRequest.Builder captureRequestBuilder) {
    }
}
