package com.rennovio.mirror;

import c.a.a.a.d;

import com.rennovio.mirror.core.AnalyticsEvents;

class ScaleResetListener implements d.e {
    final PreviewDecodeTask task;

    ScaleResetListener(PreviewDecodeTask task) {
        this.task = task;
    }

    // Reports the first zoom of the photo, then stops listening.
    @Override
    public void a(float currentScale, float currentX, float currentY) {
        MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.photoZoomed);
        // Removing itself from the photo view makes the event fire at most once per registration.
        task.owner.photoView.a((d.e) null);
    }
}
