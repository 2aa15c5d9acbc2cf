/*
 * Turns touch gestures on the camera preview into camera actions on the host screen. onDown
 * records the zoom level and exposure progress at touch-down. Later vertical and horizontal
 * scrolls add a scaled distance to those baselines, apply it to the preview and copy the preview's
 * resulting value back to the seek bar. Taps, long presses and double taps call host methods. Each
 * of these handlers, apart from onTouchEnd, does nothing while a capture is running or the camera
 * is not open.
 */
package com.rennovio.mirror;

import android.content.Context;
import android.view.View;

import com.rennovio.mirror.core.AnalyticsEvents;

/**
 * Listener to screen gestures on the preview.
 */
class PreviewGestureListener extends GestureTouchListener {
    final CameraActivity host;

    PreviewGestureListener(CameraActivity host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void onVerticalScroll(float distanceY) {
        // Without a zoom bar, or during a capture, the scroll is ignored.
        if (host.zoomSeekBar == null || host.preview.isCapturing()) {
            return;
        }

        // Continues without zoom support only when the new icons flag is set.
        if (!host.preview.supportsZoom() && !FeatureFlags.getInstance().isNewIcons()) {
            return;
        }
        if (!host.preview.isOpened()) {
            return;
        }

        //  Scale distanceY to zoomLevel
        int zoomTarget = host.zoomLevelAtDown + (int) (100 * distanceY / host.halfScreenSize);

        // A scroll of half the screen moves the level by 100. Trace: baseline 20, distanceY 270,
        // halfScreenSize 540 gives 20 + (int) 50.0 = 70.
        host.preview.setZoom(zoomTarget);

        //  Read current zoomTarget and update zoomSeekBar.
        int zoomLevel = host.preview.getZoomLevel();
        // The bar shows the level that the preview reports after the change, not the requested
        // target.
        host.zoomSeekBar.setProgress(zoomLevel);
    }

    @Override
    public void onHorizontalScroll(float distanceX) {
        if (host.exposureSeekBar == null || host.preview.isCapturing()) {
            return;
        }

        if (!host.preview.supportsExposure()) {
            return;
        }
        if (!host.preview.isOpened()) {
            return;
        }

        //  Scale distanceX to exposureProgress
        int exposureProjectedProgress = host.exposureProgressAtDown + (int) (100 * distanceX / host.halfScreenSize);

        // Same scaling as zoom. Trace: baseline 50, distanceX -108, halfScreenSize 540 gives 50 +
        // (int) -20.0 = 30.
        host.preview.setExposureProgress(exposureProjectedProgress);

        //  Read current exposureProgress and update exposureSeekBar.
        int exposureProgress = host.preview.getExposureProgress();
        host.exposureSeekBar.setProgress(exposureProgress);
    }

    @Override
    public void onDown() {
        // When ignored here, the scroll handlers keep using the baselines from the last accepted
        // touch-down.
        if (host.preview.isCapturing()) {
            return;
        }

        if (!host.preview.isOpened()) {
            return;
        }

        //  Remember the starting values; scroll distances are measured
        //  from the down position.
        host.zoomLevelAtDown = host.preview.getZoomLevel();
        host.exposureProgressAtDown = host.preview.getExposureProgress();
    }

    @Override
    public void onSingleTap() {
        if (host.preview.isCapturing()) {
            return;
        }
        if (!host.preview.isOpened()) {
            return;
        }
        // A single tap toggles whether the controls are shown or hidden on screens that override
        // onPreviewStarted.
        host.onPreviewStarted();
    }

    @Override
    public void onLongPress() {
        if (host.preview.isCapturing()) {
            return;
        }
        if (!host.preview.isOpened()) {
            return;
        }
        // A long press resets the capture and then logs the gesture.
        host.resetCapture();
        MirrorApp.getAnalytics().logEvent(AnalyticsEvents.LONG_PRESS);
    }

    @Override
    public void onDoubleTap() {
        if (host.preview.isCapturing()) {
            return;
        }
        if (!host.preview.isOpened()) {
            return;
        }
        // In MirrorPreviewActivity, a double tap toggles the light.
        host.onPreviewStopped();
    }

    @Override
    public void onTouchEnd() {
        // Runs even during a capture; any indicator still visible fades out, and its gesture is
        // logged once per touch.
        if (host.exposureValueIndicator != null && host.exposureValueIndicator.getVisibility() == View.VISIBLE) {
            MediaUtils.animateViews(R.anim.fade_out, host, host.exposureValueIndicator);
            MirrorApp.getAnalytics().logEvent(AnalyticsEvents.EXPOSURE_GESTURE);
        }

        if (host.zoomValueIndicator != null && host.zoomValueIndicator.getVisibility() == View.VISIBLE) {
            MediaUtils.animateViews(R.anim.fade_out, host, host.zoomValueIndicator);
            MirrorApp.getAnalytics().logEvent(AnalyticsEvents.ZOOM_GESTURE);
        }
    }
}
