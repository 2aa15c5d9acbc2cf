/*
 * Runs a throttled capture pipeline on top of the legacy camera preview callback. start allocates
 * preview buffers and registers this object as the callback. onPreviewFrame drops frames that
 * arrive under 50 ms after the last kept one, numbers the rest and passes them to a pool of one
 * thread per core, where the subclass's saveFrame writes each frame and the buffer goes back to
 * the camera while running is set. stop clears running under the same lock the workers use; then,
 * on a separate thread, it drains the pool for up to five seconds, logs the frame rate and posts
 * PictureReadyEvent.
 */
package com.camera.api.capture;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;

import com.camera.api.size.Size;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FrameWriter implements Camera.PreviewCallback {

    /**
     * Sets both the executor size and the number of preview buffers, so each worker can hold one
     * frame.
     */
    public static final int cores = Runtime.getRuntime().availableProcessors();
    private final Camera c;
    private final Size s;
    private final int format;
    private String outputDir;

    private ExecutorService executor = Executors.newFixedThreadPool(cores);
    private AtomicBoolean running = new AtomicBoolean(false);
    private int frameCount;
    private long startTime;
    private long lastFrameTime;

    public FrameWriter(Camera camera, Size size, int format) {
        c = camera;
        s = size;
        this.format = format;
    }

    public void start(String outputDir) {
        this.outputDir = outputDir;

        allocateBuffers();

        startTime = System.currentTimeMillis();
        running.set(true);

        // Must come after allocateBuffers, because the with-buffer callback only delivers frames
        // into buffers that are already queued.
        c.setPreviewCallbackWithBuffer(this);
    }

    public void stop() {
        // Locked on this, so no worker can see running still true and re-register the callback
        // after it is removed here.
        synchronized (this) {
            running.set(false);

            c.setPreviewCallbackWithBuffer(null);
        }
        // Shutdown and the wait run off the caller's thread, so stop returns at once; frames
        // already queued still finish.
        new Thread(new Runnable() {
            public void run() {
                executor.shutdown();
                try {
                    executor.awaitTermination(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // dt is in milliseconds; dividing by 1e3f turns it into seconds for the rate, so
                // 100 frames in 5000 ms logs 20.00.
                long dt = System.currentTimeMillis() - startTime;
                Log.d("Camera", String.format("Captured %d frames in %d second (average fps: %.02f)", frameCount, dt, frameCount / (dt / 1e3f)));
                EventBus.getDefault().post(new PictureReadyEvent(s, format));
            }
        }).start();
    }

    protected void allocateBuffers() {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // NV21 uses 12 bits per pixel, so 640x480 needs 640*480*12/8 = 460800 bytes per buffer.
        int bufferSize = s.getWidth() * s.getHeight() * bitsPerPixel / 8;
        for (int i = 0; i < FrameWriter.cores; ++i) {
            c.addCallbackBuffer(new byte[bufferSize]);
        }
    }

    protected Size getSize() {
        return s;
    }

    /**
     * frameCount and lastFrameTime are written only here.
     */
    public void onPreviewFrame(final byte[] data, final android.hardware.Camera camera) {
        if (lastFrameTime == 0) {
            lastFrameTime = System.currentTimeMillis();
        } else {
            long time = System.currentTimeMillis();
            // Frames closer than 50 ms to the last kept one are dropped, which caps capture near
            // 20 per second; the buffer is handed straight back so the camera keeps one to fill.
            if (time - lastFrameTime < 50) {
                camera.addCallbackBuffer(data);
                return;
            } else {
                lastFrameTime = time;
            }
        }
        final int frameIndex = frameCount;
        ++frameCount;
        // Zero-padded name, so frame 7 becomes outputDir/00007.jpg.
        final String path = String.format("%s/%05d.jpg", outputDir, frameIndex);
        executor.execute(new Runnable() {
            public void run() {
                saveFrame(data, frameIndex, path);
                // continuous camera capture process
                synchronized (FrameWriter.this) {
                    // After stop the buffer is not re-queued, so capture winds down as the workers
                    // finish.
                    if (running.get()) {
                        camera.addCallbackBuffer(data);
                        camera.setPreviewCallbackWithBuffer(FrameWriter.this);
                    }
                }
            }
        });
    }

    /**
     * Writes one frame to path; runs on a pool thread, possibly at the same time as other frames.
     */
    protected abstract void saveFrame(byte[] data, int frameIndex, String path);

    public enum OutputFormat {
        JPEG,
        RAW,
    }

    public static class FinishedEvent {

    }

    /**
     * Posted once per stop, carrying the capture size and format.
     */
    public static class PictureReadyEvent {
        public final Size size;
        public final int format;

        public PictureReadyEvent(Size size, int format) {
            this.size = size;
            this.format = format;
        }
    }
}
