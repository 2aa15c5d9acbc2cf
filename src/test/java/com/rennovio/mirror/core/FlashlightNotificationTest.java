/*
 * Tests the ongoing flashlight notification and the torch switched by its button. Each test starts
 * with camera "0" registered in the shadow camera manager, the FlashlightUtils singleton cleared
 * and the torch off, so the notification posted at app start shows the off icon. A button tap is
 * played by inflating the posted RemoteViews, clicking the button and idling the main looper to
 * deliver the broadcast. The torch then changes in a background task and the notification is
 * posted again, which awaitTorch polls for. Other tests force the handler choice through SDK_INT
 * and check the battery text in each layout.
 */
package com.rennovio.mirror.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flashlight notification and the torch behind its button. The device is Robolectric's camera
 * manager (one camera "0") or, below SDK 23, its legacy camera.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = FlashlightNotificationTest.ShadowReportingCameraManager.class)
public class FlashlightNotificationTest {
    private Application app;
    private NotificationManager notifications;
    private CameraManager cameras;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Default characteristics are enough for the camera manager to list camera "0" and accept
        // torch calls for it.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // One FlashlightUtils per process; each test is a new process here.
        ReflectionHelpers.setStaticField(FlashlightUtils.class, "instance", null);
        // The shadow reports torch state from this call, so awaitTorch starts from a known off
        // state.
        cameras.setTorchMode("0", false);
    }

    /** As Android does, a new callback hears the camera's availability and torch state on its looper. */
    @Implements(CameraManager.class)
    public static class ShadowReportingCameraManager extends ShadowCameraManager {
        @Implementation
        protected void registerAvailabilityCallback(final CameraManager.AvailabilityCallback callback, Handler handler) {
            super.registerAvailabilityCallback(callback, handler);
            new Handler(Looper.myLooper()).post(() -> callback.onCameraAvailable("0"));
        }

        @Implementation
        protected void registerTorchCallback(final CameraManager.TorchCallback callback, Handler handler) {
            super.registerTorchCallback(callback, handler);
            // The torch state is captured when the callback registers, so the callback reports
            // that state even if the torch changes before the post runs.
            final boolean on = getTorchMode("0");
            new Handler(Looper.myLooper()).post(() -> callback.onTorchModeChanged("0", on));
        }
    }

    /** Taps the notification's flashlight button and delivers the broadcast it sends. */
    private View tapFlashlightButton() {
        // The content view is inflated anew on each call, so it reflects the notification posted
        // most recently.
        View button = notificationView().findViewById(R.id.flashlight_button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return button;
    }

    private View notificationView() {
        // getNotification returns the notification posted last under id 1; the ongoing flag is
        // checked on every read.
        Notification n = shadowOf(notifications).getNotification(1);
        assertNotNull(n);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        return n.contentView.apply(app, new FrameLayout(app));
    }

    private int flashlightIcon() {
        ImageView icon = (ImageView) notificationView().findViewById(R.id.flashlight_button);
        // getCreatedFromResId gives the drawable's resource id, which is compared against the
        // notification icon resources.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private String lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    /** Waits for the torch task and the notification that the torch change re-posts. */
    private void awaitTorch(boolean on) throws InterruptedException {
        int icon = on ? R.drawable.notification_flashlight : R.drawable.notification_flashlight_off;
        // Polls for up to 1000 rounds of 10 ms, about ten seconds, until both the torch state and
        // the icon match; sleeping gives the background task time and idling delivers the new
        // notification.
        for (int i = 0; i < 1000 && (shadowOf(cameras).getTorchMode("0") != on || flashlightIcon() != icon); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After a timeout these asserts fail with the last values seen, rather than the loop
        // failing silently.
        assertEquals(on, shadowOf(cameras).getTorchMode("0"));
        assertEquals(icon, flashlightIcon());
    }

    @Test
    public void startPostsNotificationWhoseButtonTurnsTheTorchOnAndOff() throws Exception {
        // MirrorApp's start posted it, torch off: the button offers "enable".
        assertEquals(R.drawable.notification_flashlight_off, flashlightIcon());
        tapFlashlightButton();
        // With the torch off, the button sends the enable action.
        assertEquals("com.fentedex.flashlight.enable", lastBroadcast());
        // The torch change re-posts the notification with the opposite action.
        awaitTorch(true);

        tapFlashlightButton();
        // After the torch turns on, the re-posted notification's button sends the disable action.
        assertEquals("com.fentedex.flashlight.disable", lastBroadcast());
        awaitTorch(false);
    }

    @Test
    public void handlerChosenBySdkLevel() {
        // At the runner's SDK level, getInstance picks the camera2 handler.
        assertTrue(ReflectionHelpers.getField(FlashlightUtils.getInstance(), "impl") instanceof Camera2FlashlightHandler);

        // The singleton is cleared so that the next getInstance chooses a handler again under the
        // lowered SDK level.
        ReflectionHelpers.setStaticField(FlashlightUtils.class, "instance", null);
        // Legacy camera info at index 0, so the legacy handler has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        int sdk = Build.VERSION.SDK_INT;
        // SDK 22 applies only while getInstance runs; the finally block restores the real value
        // even if that call throws, so later code sees the true level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        Object legacy;
        try {
            legacy = ReflectionHelpers.getField(FlashlightUtils.getInstance(), "impl");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(legacy instanceof LegacyFlashlightHandler);
        // This camera offers no torch mode: it is opened, and held until disable releases it.
        FlashlightUtils.getInstance().enable(app);
        // Enabling opened the camera and kept it in the handler's field.
        Camera camera = ReflectionHelpers.getField(legacy, "camera");
        assertNotNull(camera);
        FlashlightUtils.getInstance().disable(app);
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void batteryShownOnlyInCompactLayout() {
        // A sticky broadcast stays available to later registrations, so the notification can read
        // level 42 of scale 100 whenever it is built.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("compactLayout", true).commit();
        FlashlightNotification.disableFlashlightNotification(app);
        assertEquals(R.drawable.notification_flashlight, flashlightIcon());
        // 42 of 100 is shown as "42%" in the compact layout.
        assertEquals("42%", ((TextView) notificationView().findViewById(R.id.battery_level_text)).getText().toString());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("compactLayout", false).commit();
        FlashlightNotification.enableFlashlightNotification(app);
        // In the regular layout the battery text is left empty.
        assertEquals("", ((TextView) notificationView().findViewById(R.id.battery_level_text)).getText().toString());
    }
}
