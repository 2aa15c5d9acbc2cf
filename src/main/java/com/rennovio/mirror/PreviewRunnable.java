package com.rennovio.mirror;

import com.rennovio.mirror.core.AnalyticsEvents;

/**
 * Saves the preview image and logs the save image button for analytics
 */
class PreviewRunnable implements Runnable {
    final CameraActivity owner;

    /**
     * @param owner the main app
     */
    PreviewRunnable(CameraActivity owner) {
        this.owner = owner;
    }

    /**
     * Saves the image and logs the event
     */
    @Override
    public void run() {
        // The event is logged only after saveImage returns; if it throws, nothing is logged.
        owner.preview.saveImage(owner);
        MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.SAVE_IMAGE_BUTTON);
    }
}
