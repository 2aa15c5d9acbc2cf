package com.rennovio.mirror;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.camera.api.CameraEngine;
import com.iab.util.PurchaseHelper;
import com.rennovio.mirror.core.MirrorFile;
import com.rennovio.mirror.core.TempImageFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the mirror screen from the launcher on a front camera of the host (ShadowCamera), and feeds it
 * preview frames. Robolectric starts the app anew for each test in one class loader, where a real
 * process starts once: the values that the app chooses once per process are cleared here.
 */
final class MirrorHost {
    private MirrorHost() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A fresh process: style flags, file folders and the interstitial controller chosen again; no
     * purchase recorded.
     */
    static void newProcess(boolean classicStyle) throws Exception {
        if (classicStyle) {
            // Without the 3D experiment the classic style is used.
            prefs().edit().putBoolean("mirror3dAvailable", false).commit();
        }
        setStatic(FeatureFlags.class, "instance", null);
        setStatic(TempImageFile.class, "cacheDir", null);
        setStatic(MirrorFile.class, "baseDir", null);
        setStatic(com.fentedex.foundation.android.advertising.banner.InterstitialAdController.class, "instance", null);
        PurchaseHelper.recordPurchaseForTest(null);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /**
     * The host's front camera; parameters are "key=value" pairs added to the host's defaults.
     */
    static void addFrontCamera(String... parameters) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        Camera.Parameters p = camera.getParameters();
        for (String parameter : parameters) {
            String[] kv = parameter.split("=", 2);
            p.set(kv[0], kv[1]);
        }
        camera.setParameters(p);
        camera.release();
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /**
     * Starts the launcher activity as Android does and runs it until the camera opened or failed.
     */
    @SuppressWarnings("unchecked")
    /** A new process on a device whose front camera the app may use, and the mirror launched. */
    static ActivityController<ShortcutActivity> openMirror(String... cameraParameters) throws Exception {
        newProcess(false);
        addFrontCamera(cameraParameters);
        grant(Manifest.permission.CAMERA);
        return launch();
    }

    static ActivityController<ShortcutActivity> launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        String name = app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        ActivityController<ShortcutActivity> controller = Robolectric.buildActivity(
                (Class<ShortcutActivity>) Class.forName(name), new Intent(main).setClassName(app(), name)).setup();
        ShortcutActivity activity = controller.get();
        for (int n = 0; n < 100 && !activity.preview.isOpened() && !activity.preview.hasFailed()
                && shadowOf(activity).peekNextStartedActivity() == null; n++) {
            TestHost.drainLoggers();
        }
        TestHost.drainLoggers();
        return controller;
    }

    /**
     * Ends the activity and lets the camera's last events arrive: EventBus delivers on the main
     * looper, which the next test starts empty, so nothing may stay queued for it.
     */
    static void close(ActivityController<?> controller) throws InterruptedException {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        TestHost.drainLoggers();
        TestHost.drainLoggers();
    }

    static Camera camera() throws Exception {
        return ReflectionHelpers.getField(CameraEngine.getInstance(app(), CameraEngine.EngineId.CLASSIC), "camera");
    }

    /**
     * The camera hands the next preview frame (640x480 NV21, mid grey) to the waiting callback.
     */
    static void deliverFrame() throws Exception {
        TestHost.drainLoggers();
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        shadowOf(camera()).invokePreviewCallback(frame);
        for (int n = 0; n < 5; n++) {
            TestHost.drainLoggers();
        }
    }

    /**
     * A tap on the view, with the debounce of ButterKnife's click listener passed.
     */
    static void click(View view) throws InterruptedException {
        view.performClick();
        TestHost.drainLoggers();
    }

    static void freeze(ShortcutActivity activity) throws Exception {
        click(activity.freezeImageButton);
        deliverFrame();
    }

    /**
     * A one-finger drag on the view from (x, y) by (dx, dy).
     */
    static void drag(View view, float x, float y, float dx, float dy) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        TestHost.drainLoggers();
    }

    static boolean logged(String event) throws InterruptedException {
        TestHost.drainLoggers();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("DefaultUsageLogger") && item.msg.equals("LogEvent: " + event)) {
                return true;
            }
        }
        return false;
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
