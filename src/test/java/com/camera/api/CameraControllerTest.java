/*
 * Drives a CameraController over Robolectric's shadow camera, set up with a back camera (id 0,
 * orientation 90) and a front camera (id 1, orientation 270). The test subscribes itself to the
 * default EventBus and records every event. When the current controller's ready event arrives, it
 * opens the controller with one texture preview view. start and await call TestHost.drainLoggers
 * for up to 200 rounds until the wanted event has been recorded. The first test covers preview
 * size, zoom, exposure, snapshot, JPEG recording and closing; the second covers falling back to
 * another facing. A shadow YuvImage provides JPEG encoding on the JVM.
 */
package com.camera.api;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.camera.api.capture.FrameWriter;
import com.camera.api.size.Size;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.TestHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(shadows = CameraControllerTest.ShadowJpegYuvImage.class)
public class CameraControllerTest {
    private final List<Object> events = new ArrayList<>();
    private CameraController controller;

    @Before
    public void setUp() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void opensFrontCameraSetsZoomAndExposureAndWritesFramesAsJpeg() throws Exception {
        // The front camera offers zoom (ratios 1x..4x) on top of the host's default parameters.
        Camera front = Camera.open(1);
        Camera.Parameters p = front.getParameters();
        p.set("zoom-supported", "true");
        p.set("max-zoom", "4");
        p.set("zoom-ratios", "100,150,200,300,400");
        // Released so that the controller can open the same camera id itself.
        front.release();

        start(CameraFacing.FRONT, new Size(720, 480), false);
        assertNull(last(CameraEngine.OpenedEvent.class).error);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The preview size must fit within the 720x480 cap passed to start.
        assertEquals(new Size(640, 480), controller.getPreviewSize());

        controller.setZoom(50);
        assertEquals(50, controller.getZoom());
        // Worked: 50 percent of max-zoom 4 is zoom index 2, whose ratio 200 means 2.0x.
        assertEquals(2.0f, controller.getZoomFactor(), 0f);
        controller.setExposure(75);
        assertEquals(75, controller.getExposure());
        assertEquals(1.5f, controller.getExposureEv(), 0f);

        // Snapshot (freeze): the next frame comes as a picture of the front camera and stops the preview.
        controller.startPreview();
        // An NV21 frame is width*height luma bytes plus half as many interleaved chroma bytes:
        // 640*480*3/2 = 460800.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // 128 in every byte gives mid luma, and chroma that is zero after its -128 offset.
        Arrays.fill(frame, (byte) 128);
        controller.takeSnapshot();
        // The shadow camera's preview callback delivers the frame as the hardware would.
        shadowOf(camera(controller.getEngine())).invokePreviewCallback(frame);
        CameraEngine.PictureTakenEvent picture = await(CameraEngine.PictureTakenEvent.class);
        // An identity check: the event carries the same array the callback got; isMirror follows
        // the front facing.
        assertTrue(picture.getData() == frame && picture.isMirror());
        assertEquals(new Size(640, 480), picture.getSize());
        // 270 is the front camera's orientation registered in setUp.
        assertEquals(270, picture.getOrientation());
        assertFalse(shadowOf(camera(controller.getEngine())).isPreviewing());

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The first recorded frame is written into the cache dir as 00000.jpg.
        controller.startRecording(dir.getPath(), FrameWriter.OutputFormat.JPEG);
        // The mid-grey NV21 frame (luma 128, no chroma) decodes to about 130 grey.
        shadowOf(camera(controller.getEngine())).invokePreviewCallback(frame);
        await(FrameWriter.FinishedEvent.class);
        BufferedImage jpeg = ImageIO.read(new File(dir, "00000.jpg"));
        assertEquals(640, jpeg.getWidth());
        assertEquals(480, jpeg.getHeight());
        // Worked: (128-16)*1.164 = 130.4, rounded to 130 in every channel; & 0xFF reads the blue
        // channel, and the delta of 3 allows for JPEG loss.
        assertEquals(130, jpeg.getRGB(320, 240) & 0xFF, 3);
        controller.stopRecording();
        FrameWriter.PictureReadyEvent ready = await(FrameWriter.PictureReadyEvent.class);
        assertEquals(new Size(640, 480), ready.size);
        // The ready event's format field carries 270, the front camera's orientation.
        assertEquals(270, ready.format);

        // Kept before closing, so its released state can still be checked afterwards.
        Camera camera = camera(controller.getEngine());
        controller.close();
        controller.release();
        assertNull(await(CameraEngine.ClosedEvent.class).error);
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void anotherCameraStandsInUnlessTheFacingMustMatch() throws Exception {
        // Leaves only the back camera registered.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);

        // With exactMatch set and no front camera, the controller reports NoSuchCameraEvent with
        // the reason text instead of opening a camera.
        start(CameraFacing.FRONT, null, true);
        assertEquals("No camera facing FRONT", last(CameraController.NoSuchCameraEvent.class).reason);
        controller.release();

        // Without exactMatch, the back camera (id 0) is opened in place of the missing front one.
        start(CameraFacing.FRONT, null, false);
        assertNull(last(CameraEngine.OpenedEvent.class).error);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        controller.close();
        controller.release();
        TestHost.drainLoggers();
    }

    private void start(CameraFacing facing, Size max, boolean exactMatch) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        controller = new CameraController(FocusMode.OFF, null, true, false);
        controller.setMirror(false);
        controller.setQuality(1);
        // The CLASSIC engine is the one whose camera field the camera() helper reads by
        // reflection.
        controller.start(CameraEngine.getInstance(app, CameraEngine.EngineId.CLASSIC), new CameraCriteria.Builder().facing(facing).exactMatch(exactMatch).maxPreviewSize(max).build());
        controller.getEngine().setPreferredFlashModes(Arrays.asList(FlashMode.OFF, FlashMode.TORCH));
        // Until the camera opened or none matched.
        int from = events.size();
        // The 200-round bound keeps the test from looping forever; if the event never comes, the
        // asserts that follow fail.
        for (int n = 0; n < 200 && !ended(from); n++) {
            TestHost.drainLoggers();
        }
    }

    private boolean ended(int from) {
        for (Object event : events.subList(from, events.size())) {
            if (event instanceof CameraEngine.OpenedEvent || event instanceof CameraController.NoSuchCameraEvent) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subscribing to Object receives every posted event type, because EventBus matches supertypes
     * by default. MAIN delivers events from engine threads on the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        events.add(event);
        // isFor skips ready events that belong to a controller other than the current one.
        if (event instanceof CameraController.ControllerReadyEvent && ((CameraController.ControllerReadyEvent) event).isFor(controller)) {
            controller.open(Collections.<PreviewView>singletonList(new TexturePreviewView(RuntimeEnvironment.getApplication())));
        }
    }

    /**
     * Runs the main looper until the engine's threads have posted an event of the type.
     */
    private <T> T await(Class<T> type) throws InterruptedException {
        // Returns null if 200 rounds pass without such an event.
        for (int n = 0; n < 200 && last(type) == null; n++) {
            TestHost.drainLoggers();
        }
        return last(type);
    }

    private <T> T last(Class<T> type) {
        // Searches from newest to oldest, so a repeated type yields the latest event, such as the
        // second start's OpenedEvent.
        for (int n = events.size() - 1; n >= 0; n--) {
            if (type.isInstance(events.get(n))) {
                return type.cast(events.get(n));
            }
        }
        return null;
    }

    /**
     * The host has no native JPEG encoder for YuvImage: this encodes NV21 with the JVM's.
     */
    @Implements(YuvImage.class)
    public static class ShadowJpegYuvImage {
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) throws IOException {
            byte[] yuv = real.getYuvData();
            int w = real.getWidth();
            BufferedImage image = new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < rect.height(); y++) {
                for (int x = 0; x < rect.width(); x++) {
                    // Luma is studio range: 16 is subtracted before it is scaled by 1.164.
                    int yy = (yuv[(rect.top + y) * w + rect.left + x] & 0xff) - 16;
                    // NV21 keeps the full Y plane first, then one V,U byte pair per 2x2 block: row
                    // (y/2) of w bytes, with x rounded down to even.
                    int c = w * real.getHeight() + ((rect.top + y) / 2) * w + ((rect.left + x) & ~1);
                    int v = (yuv[c] & 0xff) - 128;
                    int u = (yuv[c + 1] & 0xff) - 128;
                    // BT.601 YUV to RGB; for example yy=112 with u=v=0 gives 130 in every channel.
                    image.setRGB(x, y, rgb(1.164f * yy + 1.596f * v) << 16
                            | rgb(1.164f * yy - 0.392f * u - 0.813f * v) << 8 | rgb(1.164f * yy + 2.017f * u));
                }
            }
            // The quality argument is not used; the result is false when no JPEG writer is found.
            return ImageIO.write(image, "jpg", stream);
        }

        private static int rgb(float value) {
            // Rounds and then clamps to 0..255; for example 290.4 becomes 255 and -3.2 becomes 0.
            return Math.max(0, Math.min(255, Math.round(value)));
        }
    }

    private static void addCamera(int id, int facing, int orientation) {
        // Registers the info under the id, so that Camera.open(id) and the controller can find
        // this camera.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static Camera camera(CameraEngine engine) {
        // Reads the engine's private field named camera by reflection.
        return ReflectionHelpers.getField(engine, "camera");
    }
}
