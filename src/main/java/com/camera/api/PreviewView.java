package com.camera.api;

import android.graphics.SurfaceTexture;
import android.view.View;

/**
 * A view that shows the camera preview. Its StateCallback tells the controller when the surface is
 * ready or gone.
 */
public interface PreviewView {
    View getView();

    /**
     * Null until the view's surface exists.
     */
    SurfaceTexture getSurfaceTexture();

    void setStateCallback(StateCallback callback);

    interface StateCallback {
        void onReady(SurfaceTexture texture);

        void onDestroyed();
    }
}
