/*
 * Listens for scale changes on a PhotoViewAttacher that it reaches through the decode task's
 * owner; it fires once, because its callback removes it from that attacher.
 */
package com.rennovio.mirror;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.rennovio.mirror.core.AnalyticsEvents;

class ScaleResetListener implements PhotoViewAttacher.OnScaleChangeListener {
    final PreviewDecodeTask task;

    ScaleResetListener(PreviewDecodeTask task) {
        this.task = task;
    }

    // Reports the first zoom of the photo, then stops listening.
    @Override
    public void onScaleChange(float currentScale, float currentX, float currentY) {
        MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.photoZoomed);
        task.owner.photoView.setOnScaleChangeListener(null);
    }
}
