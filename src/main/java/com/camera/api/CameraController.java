package com.camera.api;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.camera.api.capture.FrameWriter;
import com.camera.api.size.Size;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera controller: picks the camera that the criteria ask for, opens it into the preview views
 * and turns the user's settings (zoom and exposure as 0..100, colour effect, flash) into camera
 * parameters. The settings calls need the camera open.
 */
public class CameraController {
    private static final int ZOOM_STEP = 10;

    private final FocusMode focusMode;
    private final ResultReceiver onError;
    private final boolean allowFlashChange;
    private final boolean video;
    private boolean mirror;
    private int quality;
    private CameraEngine engine;
    private CameraCriteria criteria;
    private int cameraId = -1;

    /**
     * onError, when given, receives code 0 with the message under "error" when the camera fails to
     * open.
     */
    public CameraController(FocusMode focusMode, ResultReceiver onError, boolean allowFlashChange, boolean video) {
        this.focusMode = focusMode;
        this.onError = onError;
        this.allowFlashChange = allowFlashChange;
        this.video = video;
    }

    /**
     * Mirrors the preview views horizontally when true.
     */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * 1 (high) opens the largest preview size allowed, 0 (low) the smallest.
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Starts: lists the cameras; then a ControllerReadyEvent or a NoSuchCameraEvent follows.
     */
    public void start(CameraEngine engine, CameraCriteria criteria) {
        this.engine = engine;
        this.criteria = criteria;
        EventBus.getDefault().register(this);
        engine.loadDescriptors();
    }

    public CameraEngine getEngine() {
        return engine;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEngine.CameraDescriptorsEvent event) {
        // A failed listing is reported by the event itself.
        if (event.error != null) {
            return;
        }
        cameraId = -1;
        for (int id = 0; id < event.cameras.size(); id++) {
            if (criteria.facing == null || criteria.facing.isFront()
                    == (event.cameras.get(id).facing == Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                cameraId = id;
                break;
            }
        }
        if (cameraId < 0 && !criteria.exactMatch && !event.cameras.isEmpty()) {
            cameraId = 0;
        }
        if (cameraId < 0) {
            EventBus.getDefault().post(new NoSuchCameraEvent(event.cameras.isEmpty() ? null : "No camera facing " + criteria.facing));
        } else {
            EventBus.getDefault().post(new ControllerReadyEvent(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEngine.OpenedEvent event) {
        if (event.error != null && onError != null) {
            Bundle result = new Bundle();
            result.putString("error", String.valueOf(event.error));
            onError.send(0, result);
        }
    }

    /**
     * Opens the chosen camera into the first view; its surface is attached now or once it is ready.
     */
    public void open(List<PreviewView> views) {
        for (PreviewView view : views) {
            view.getView().setScaleX(mirror ? -1f : 1f);
        }
        PreviewView view = views.get(0);
        view.setStateCallback(new PreviewView.StateCallback() {
            public void onReady(SurfaceTexture texture) {
                engine.setPreviewTexture(texture);
            }

            public void onDestroyed() {
                engine.stopPreview();
            }
        });
        engine.open(cameraId, criteria, focusParameter(), quality > 0, view.getSurfaceTexture());
    }

    private String focusParameter() {
        switch (focusMode) {
            case CONTINUOUS:
                return video ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO : Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            case EDOF:
                return Camera.Parameters.FOCUS_MODE_EDOF;
            case MACRO:
                return Camera.Parameters.FOCUS_MODE_MACRO;
            default:
                return Camera.Parameters.FOCUS_MODE_FIXED;
        }
    }

    /**
     * The preview size; null while no camera is open.
     */
    public Size getPreviewSize() {
        return engine.previewSize();
    }

    /**
     * Starts (or restarts after a snapshot) the preview.
     */
    public void startPreview() {
        engine.startPreview();
    }

    /**
     * Snapshot: the next preview frame freezes the preview and comes as a PictureTakenEvent.
     */
    public void takeSnapshot() {
        engine.takeSnapshot();
    }

    /**
     * Closes the camera; a ClosedEvent follows.
     */
    public void close() {
        engine.close();
    }

    /**
     * Ends this controller: no more events, and the engine frees what it holds.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        engine.release();
    }

    public boolean supportsZoom() {
        return engine.parameters().isZoomSupported();
    }

    /**
     * Zoom as 0..100 of the camera's zoom range.
     */
    public void setZoom(int progress) {
        Camera.Parameters params = engine.parameters();
        params.setZoom(progress * params.getMaxZoom() / 100);
        engine.apply(params);
    }

    public int getZoom() {
        Camera.Parameters params = engine.parameters();
        return params.getMaxZoom() == 0 ? 0 : params.getZoom() * 100 / params.getMaxZoom();
    }

    /**
     * The zoom factor, e.g. 2.0 for twice.
     */
    public float getZoomFactor() {
        Camera.Parameters params = engine.parameters();
        List<Integer> ratios = params.getZoomRatios();
        return ratios == null ? 1f : ratios.get(params.getZoom()) / 100f;
    }

    public void stepZoom(ZoomStep step) {
        setZoom(Math.max(0, Math.min(100, getZoom() + (step == ZoomStep.IN ? ZOOM_STEP : -ZOOM_STEP))));
    }

    public boolean supportsExposure() {
        Camera.Parameters params = engine.parameters();
        return params.getMinExposureCompensation() != params.getMaxExposureCompensation();
    }

    /**
     * Exposure as 0..100 from the lowest to the highest compensation.
     */
    public void setExposure(int progress) {
        Camera.Parameters params = engine.parameters();
        int min = params.getMinExposureCompensation();
        int max = params.getMaxExposureCompensation();
        params.setExposureCompensation(min + progress * (max - min) / 100);
        engine.apply(params);
    }

    /**
     * The exposure compensation in EV, e.g. 1.5.
     */
    public float getExposureEv() {
        Camera.Parameters params = engine.parameters();
        return params.getExposureCompensation() * params.getExposureCompensationStep();
    }

    public int getExposure() {
        Camera.Parameters params = engine.parameters();
        int min = params.getMinExposureCompensation();
        int max = params.getMaxExposureCompensation();
        return max == min ? 0 : (params.getExposureCompensation() - min) * 100 / (max - min);
    }

    public boolean supportsColorEffects() {
        return engine.parameters().getSupportedColorEffects() != null;
    }

    /**
     * The supported colour effects, in a new list the caller may change.
     */
    public List<String> getColorEffects() {
        List<String> effects = engine.parameters().getSupportedColorEffects();
        return effects == null ? new ArrayList<String>() : new ArrayList<>(effects);
    }

    public void setColorEffect(String colorEffect) {
        Camera.Parameters params = engine.parameters();
        params.setColorEffect(colorEffect);
        engine.apply(params);
    }

    /**
     * Sets the flash mode when flash changes are allowed and the camera supports the mode.
     */
    public void setFlashMode(FlashMode mode) {
        Camera.Parameters params = engine.parameters();
        if (allowFlashChange && CameraEngine.contains(params.getSupportedFlashModes(), mode.getLabel())) {
            params.setFlashMode(mode.getLabel());
            engine.apply(params);
        }
    }

    /**
     * Records preview frames into dir until stopRecording(); FinishedEvent per frame, PictureReadyEvent at the end.
     */
    public void startRecording(String dir, FrameWriter.OutputFormat format) {
        engine.startRecording(dir, format);
    }

    public void stopRecording() {
        engine.stopRecording();
    }

    /**
     * The controller is ready for its views (ControllerReadyEvent).
     */
    public static class ControllerReadyEvent {
        private final CameraController controller;

        ControllerReadyEvent(CameraController controller) {
            this.controller = controller;
        }

        /**
         * True when the event is for the given controller.
         */
        public boolean isFor(CameraController other) {
            return controller == other;
        }
    }

    /**
     * No camera matches the criteria (NoSuchCameraEvent); reason is the reason, null when the device has
     * no camera at all.
     */
    public static class NoSuchCameraEvent {
        public final String reason;

        NoSuchCameraEvent(String reason) {
            this.reason = reason;
        }
    }

    /**
     * A zoom step: IN or OUT by a tenth of the range.
     */
    public enum ZoomStep {
        IN, OUT
    }
}
