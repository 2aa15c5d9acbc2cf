package com.camera.api;

/**
 * The settings of one camera session, handed through to the features that adjust the camera.
 */
public interface CameraConfig {
}
