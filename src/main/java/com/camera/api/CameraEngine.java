package com.camera.api;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.camera.api.capture.ArgbFrameWriter;
import com.camera.api.capture.FrameWriter;
import com.camera.api.capture.JpegFrameWriter;
import com.camera.api.features.DisplayRotationFactory;
import com.camera.api.size.Size;
import com.camera.api.size.SizeSelector;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The camera engine over android.hardware.Camera. Listing, opening and closing run in order on one
 * worker thread; their results are posted on the EventBus. The other calls run on the caller's
 * thread. Only the classic engine is part of this library: both ids give it.
 */
public class CameraEngine {
    private static final String TAG = "CameraEngine";
    private static final Map<EngineId, CameraEngine> engines = new EnumMap<>(EngineId.class);

    public enum EngineId {
        CLASSIC
    }

    private final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private List<FlashMode> preferredFlashModes = new ArrayList<>();
    private boolean debug;

    private volatile Camera camera;
    private volatile Camera.CameraInfo cameraInfo;
    private volatile Size previewSize;
    private DisplayRotationFactory rotation;
    private FrameWriter writer;

    private CameraEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One engine per id for the whole process.
     */
    public static synchronized CameraEngine getInstance(Context context, EngineId id) {
        CameraEngine engine = engines.get(id);
        if (engine == null) {
            engine = new CameraEngine(context);
            engines.put(id, engine);
        }
        return engine;
    }

    /**
     * Flash modes to set on open, in order of preference; the first one the camera supports is set.
     */
    public void setPreferredFlashModes(List<FlashMode> modes) {
        preferredFlashModes = new ArrayList<>(modes);
    }

    /**
     * Logs each step when true.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    void loadDescriptors() {
        worker.execute(new Runnable() {
            public void run() {
                try {
                    List<Camera.CameraInfo> cameras = new ArrayList<>();
                    for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(id, info);
                        cameras.add(info);
                    }
                    log("cameras: " + cameras.size());
                    post(new CameraDescriptorsEvent(cameras, null));
                } catch (RuntimeException ex) {
                    post(new CameraDescriptorsEvent(null, ex));
                }
            }
        });
    }

    /**
     * Opens camera id and applies the preview size, focus mode (null: unchanged), preferred flash mode
     * and display rotation. texture may be null: setPreviewTexture gives it later.
     */
    void open(final int id, final CameraCriteria config, final String focusMode, final boolean highQuality,
              final SurfaceTexture texture) {
        worker.execute(new Runnable() {
            public void run() {
                Camera c = null;
                try {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(id, info);
                    c = Camera.open(id);
                    Camera.Parameters params = c.getParameters();
                    Size size = choosePreviewSize(params, config.maxPreviewSize, highQuality);
                    params.setPreviewSize(size.getWidth(), size.getHeight());
                    if (focusMode != null && contains(params.getSupportedFocusModes(), focusMode)) {
                        params.setFocusMode(focusMode);
                    }
                    for (FlashMode mode : preferredFlashModes) {
                        if (contains(params.getSupportedFlashModes(), mode.getLabel())) {
                            params.setFlashMode(mode.getLabel());
                            break;
                        }
                    }
                    if (rotation == null) {
                        rotation = new DisplayRotationFactory(context);
                    }
                    params = rotation.create(ParametersAdjuster.class).adjust(config, info, c, params);
                    c.setParameters(params);
                    if (texture != null) {
                        c.setPreviewTexture(texture);
                    }
                    cameraInfo = info;
                    previewSize = size;
                    camera = c;
                    log("opened camera " + id + " at " + size);
                    post(new OpenedEvent(null));
                } catch (Exception ex) {
                    if (c != null) {
                        c.release();
                    }
                    post(new OpenedEvent(ex));
                }
            }
        });
    }

    /**
     * The largest supported size within max (all sizes when none fits), or the smallest for low
     * quality.
     */
    private static Size choosePreviewSize(Camera.Parameters params, Size max, boolean highQuality) {
        final List<Size> sizes = new ArrayList<>();
        final List<Size> all = new ArrayList<>();
        for (Camera.Size s : params.getSupportedPreviewSizes()) {
            all.add(new Size(s.width, s.height));
            if (max == null || (s.width <= max.getWidth() && s.height <= max.getHeight())) {
                sizes.add(new Size(s.width, s.height));
            }
        }
        final List<Size> candidates = sizes.isEmpty() ? all : sizes;
        Size largest = SizeSelector.findLargest(new SupportedSizes() {
            public List<Size> getSizes() {
                return candidates;
            }
        });
        return highQuality ? largest : SizeSelector.chooseOptimal(candidates, 0, 0, largest);
    }

    void setPreviewTexture(final SurfaceTexture texture) {
        worker.execute(new Runnable() {
            public void run() {
                if (camera == null) {
                    return;
                }
                try {
                    camera.setPreviewTexture(texture);
                } catch (Exception ex) {
                    post(new DeepImpactEvent(ex));
                }
            }
        });
    }

    Camera.Parameters parameters() {
        return camera.getParameters();
    }

    void apply(Camera.Parameters params) {
        camera.setParameters(params);
    }

    Size previewSize() {
        return camera == null ? null : previewSize;
    }

    void startPreview() {
        try {
            camera.startPreview();
        } catch (RuntimeException ex) {
            post(new DeepImpactEvent(ex));
        }
    }

    void stopPreview() {
        try {
            camera.stopPreview();
        } catch (RuntimeException ex) {
            post(new DeepImpactEvent(ex));
        }
    }

    /**
     * The next preview frame is posted as a PictureTakenEvent and the preview stops on it.
     */
    void takeSnapshot() {
        final Camera.CameraInfo info = cameraInfo;
        final Size size = previewSize;
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            public void onPreviewFrame(byte[] data, Camera cam) {
                cam.stopPreview();
                post(new PictureTakenEvent(data, size, info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, info.orientation, null));
            }
        });
    }

    /**
     * Starts writing preview frames to dir. The writer's format value carries the sensor
     * orientation, which the playback turns the frames by.
     */
    void startRecording(String dir, FrameWriter.OutputFormat format) {
        writer = format == FrameWriter.OutputFormat.JPEG
                ? new JpegFrameWriter(camera, previewSize, cameraInfo.orientation)
                : new ArgbFrameWriter(camera, previewSize, cameraInfo.orientation);
        writer.start(dir);
    }

    void stopRecording() {
        if (writer != null) {
            writer.stop();
            writer = null;
        }
    }

    void close() {
        worker.execute(new Runnable() {
            public void run() {
                Camera c = camera;
                camera = null;
                try {
                    if (c != null) {
                        try {
                            c.setPreviewCallback(null);
                            c.stopPreview();
                        } finally {
                            c.release();
                        }
                    }
                    log("closed");
                    post(new ClosedEvent(null));
                } catch (RuntimeException ex) {
                    post(new ClosedEvent(ex));
                }
            }
        });
    }

    void release() {
        stopRecording();
        worker.execute(new Runnable() {
            public void run() {
                if (rotation != null) {
                    rotation.release();
                    rotation = null;
                }
            }
        });
    }

    static boolean contains(List<String> values, String value) {
        return values != null && values.contains(value);
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Base of the engine's events: error is the error, null when the step succeeded.
     */
    public static class CameraEvent {
        public final Throwable error;

        CameraEvent(Throwable error) {
            this.error = error;
        }
    }

    /**
     * The cameras of the device, listed by id (CameraDescriptorsEvent).
     */
    public static class CameraDescriptorsEvent extends CameraEvent {
        final List<Camera.CameraInfo> cameras;

        CameraDescriptorsEvent(List<Camera.CameraInfo> cameras, Throwable error) {
            super(error);
            this.cameras = cameras;
        }
    }

    /**
     * The camera opened, or failed to (OpenedEvent).
     */
    public static class OpenedEvent extends CameraEvent {
        OpenedEvent(Throwable error) {
            super(error);
        }
    }

    /**
     * The camera closed (ClosedEvent).
     */
    public static class ClosedEvent extends CameraEvent {
        ClosedEvent(Throwable error) {
            super(error);
        }
    }

    /**
     * A camera call failed while the camera was open (DeepImpactEvent).
     */
    public static class DeepImpactEvent extends CameraEvent {
        DeepImpactEvent(Throwable error) {
            super(error);
        }
    }

    /**
     * A camera2 engine failure (CameraTwoGenericEvent); the classic engine never posts it.
     */
    public static class CameraTwoGenericEvent extends CameraEvent {
        CameraTwoGenericEvent(Throwable error) {
            super(error);
        }
    }

    /**
     * A preview frame taken as a picture (PictureTakenEvent): getData() the NV21 bytes, getSize() their size, isMirror()
     * true for a front camera (the frame is not mirrored), getOrientation() the sensor orientation in degrees.
     */
    public static class PictureTakenEvent extends CameraEvent {
        private final byte[] data;
        private final Size size;
        private final boolean mirror;
        private final int orientation;

        PictureTakenEvent(byte[] data, Size size, boolean mirror, int orientation, Throwable error) {
            super(error);
            this.data = data;
            this.size = size;
            this.mirror = mirror;
            this.orientation = orientation;
        }

        public byte[] getData() {
            return data;
        }

        public Size getSize() {
            return size;
        }

        public boolean isMirror() {
            return mirror;
        }

        public int getOrientation() {
            return orientation;
        }
    }
}
