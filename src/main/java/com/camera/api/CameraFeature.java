package com.camera.api;

/**
 * Marks what a FeatureProvider can create for a camera: a ParametersAdjuster or a CaptureConfigurer.
 */
public interface CameraFeature {
}
