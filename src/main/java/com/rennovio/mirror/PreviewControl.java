package com.rennovio.mirror;

/**
 * Callbacks from CameraPreview to the screen that hosts it. The names are the ones the screens
 * implement; each method's note says when the preview calls it.
 */
public interface PreviewControl {
    /**
     * The camera opened (true) or could not be opened (false).
     */
    void onLightToggled(boolean active);

    /**
     * The camera is being closed (detach).
     */
    void onCameraOpen();

    /**
     * A frozen image was saved to the gallery; path is the saved file.
     */
    void onColorEffectChanged(String path);

    /**
     * The frozen image is shown and saved to the temporary file.
     */
    void onCameraClose();

    /**
     * The zoom factor changed, e.g. 1.3 for "1.3x".
     */
    void onZoomChanged(float zoom);

    /**
     * The exposure compensation changed, in EV.
     */
    void onExposureChanged(float exposure);

    /**
     * The camera failed, or the frozen image could not be made.
     */
    void onCaptureStart();

    /**
     * The live preview runs again after a freeze.
     */
    void onCaptureStop();
}
