package com.rennovio.mirror;

/**
 * Interface for setting and controlling preview.
 */
public interface PreviewControl {
    /**
     * These take floats, even where callers pass integer progress values.
     */
    void setZoom(float zoom);
    void setColorEffect(String effect);
    void setExposureProgress(float exposure);
    void setLight(boolean on);

    void onPreviewResumed();
    void onCameraClose();
    void onPreviewPaused();
    void onPreviewDestroyed();
}
