package com.camera.api;

/**
 * Creates the features of one kind of camera set-up, and frees what it holds on release.
 */
public interface FeatureProvider {
    <T extends CameraFeature> T create(Class<T> clazz);

    void release();
}
