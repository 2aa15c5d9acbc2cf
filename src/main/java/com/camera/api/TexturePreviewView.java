/*
 * Shows the camera preview in a TextureView and passes its surface lifecycle to the state
 * callback: an available surface goes to onReady and a destroyed one to onDestroyed. The view
 * registers itself as its own surface listener when constructed.
 */
package com.camera.api;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

/**
 * The camera preview view: a TextureView whose surface the camera draws into.
 */
public class TexturePreviewView extends TextureView implements PreviewView, TextureView.SurfaceTextureListener {
    /**
     * Null until setStateCallback runs, and surface events before then are dropped.
     */
    private StateCallback callback;

    public TexturePreviewView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setStateCallback(StateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (callback != null) {
            callback.onReady(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (callback != null) {
            callback.onDestroyed();
        }
        // Returning true lets the TextureView release the SurfaceTexture once this method returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
