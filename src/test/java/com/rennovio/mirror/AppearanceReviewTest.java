package com.rennovio.mirror;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.camera.api.CameraControllerTest;
import com.camera.api.CameraEngine;
import com.camera.api.capture.FrameWriter;
import com.rennovio.mirror.core.CaptureFiles;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mirror 3D on Robolectric's front camera (sensor orientation 270) and gyroscope.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = CameraControllerTest.ShadowJpegYuvImage.class)
public class AppearanceReviewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<AppearanceReviewActivity> controller;
    private AppearanceReviewActivity screen;

    @Before
    public void setUp() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));

        controller = Robolectric.buildActivity(AppearanceReviewActivity.class).setup();
        screen = controller.get();
        for (int n = 0; n < 100 && screen.startRecordButton.getVisibility() != View.VISIBLE; n++) {
            TestHost.drainLoggers();
        }
        assertEquals(View.VISIBLE, screen.startRecordButton.getVisibility());
    }

    private final byte[] data = new byte[640 * 480 * 3 / 2];

    /** The preview frame the camera delivers (mid grey). */
    private void frame() {
        Camera camera = ReflectionHelpers.getField(CameraEngine.getInstance(app, CameraEngine.EngineId.CLASSIC), "camera");
        Arrays.fill(data, (byte) 128);
        shadowOf(camera).invokePreviewCallback(data);
    }

    private void awaitPlayback() throws Exception {
        for (int n = 0; n < 100 && screen.previewImage.getVisibility() != View.VISIBLE; n++) {
            TestHost.drainLoggers();
        }
        assertEquals(View.VISIBLE, screen.previewImage.getVisibility());
    }

    private int shownFrame() {
        return ReflectionHelpers.getField(screen.previewImage, "currentIndex");
    }

    @Test
    public void recordsFramesAndPlaysThemBackUprightScrubbedAndTilted() throws Exception {
        screen.startRecordButton.performClick();
        // At most 20 frames a second: a frame within 50 ms of the last kept one is dropped.
        // Pairs of frames: the second is dropped, unless the host took 50 ms between them.
        int least = 0, most = 0;
        for (int i = 0; i < 5; i++) {
            long start = System.currentTimeMillis();
            frame();
            frame();
            least++;
            most += System.currentTimeMillis() - start < 50 ? 1 : 2;
            Thread.sleep(60);
        }
        TestHost.drainLoggers();
        screen.startRecordButton.performClick();
        awaitPlayback();
        assertNull(screen.preview);
        int kept = CaptureFiles.getCaptureFileList(app).size();
        assertTrue(kept + " frames", least <= kept && kept <= most);
        assertEquals(kept, screen.seekBar.getMax());
        // Full brightness; the front preview at most 720x480 (the host's 640x480).
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(640, (int) ReflectionHelpers.getField(screen.previewImage, "imageWidth"));
        // Front sensor at 270 degrees, display at 0: the frame turns by 270 before the mirror flip.
        assertEquals(270, (int) ReflectionHelpers.getField(screen.previewImage, "imageRotation"));
        // Playback starts in the middle: the phone's position at the start is the middle frame.
        assertEquals((kept - 1) / 2, shownFrame());
        assertNotNull(screen.tiltTracker);

        // The how-to shows once; a tap reveals the controls.
        screen.howToImage.performClick();
        assertEquals(View.VISIBLE, screen.seekBar.getVisibility());

        // Scrub: the bar's position is the frame, and tilting goes on from there.
        SeekBar.OnSeekBarChangeListener scrub = shadowOf(screen.seekBar).getOnSeekBarChangeListener();
        scrub.onStartTrackingTouch(screen.seekBar);
        screen.seekBar.setProgress(1);
        scrub.onProgressChanged(screen.seekBar, 1, true);
        scrub.onStopTrackingTouch(screen.seekBar);
        assertEquals(1, shownFrame());

        // Tilt: from -15 to +15 degrees about the phone's long axis spans the frames, last to
        // first; the bar follows.
        tilt(-30);
        assertEquals(kept - 1, shownFrame());
        tilt(30);
        assertEquals(0, shownFrame());
        assertEquals(0, screen.seekBar.getProgress());
        tilt(-15);
        assertEquals((kept - 1) / 2, shownFrame());
        assertEquals((kept - 1) / 2, screen.seekBar.getProgress());

        screen.feedbackButton.performClick();
        // Clicks are debounced until the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Mirror 3D feedback: "));
        screen.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recordingStopsByItselfAfter200Frames() throws Exception {
        screen.startRecordButton.performClick();
        TestHost.drainLoggers();
        frame();
        TestHost.drainLoggers();
        // The recorded frame finished, plus 198 more.
        for (int i = 0; i < 198; i++) {
            EventBus.getDefault().post(new FrameWriter.FinishedEvent());
        }
        TestHost.drainLoggers();
        assertFalse(screen.previewImage.getVisibility() == View.VISIBLE);
        EventBus.getDefault().post(new FrameWriter.FinishedEvent());
        awaitPlayback();
        assertEquals(View.GONE, screen.startRecordButton.getVisibility());
    }

    private long time = 1;

    /** Turns the phone by degrees over one second, as the gyroscope reports it. */
    private void tilt(double degrees) throws Exception {
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        float rate = (float) Math.toRadians(degrees);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(gyroscope).setTimestamp(time).setValues(new float[]{0, 0, 0}).build());
        time += 1000000000L;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(gyroscope).setTimestamp(time).setValues(new float[]{0, rate, 0}).build());
        time += 1;
        // The tilt is read every 17 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
