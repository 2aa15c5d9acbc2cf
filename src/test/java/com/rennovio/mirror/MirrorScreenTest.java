/*
 * Drives the mirror screen end to end through MirrorHost: each test starts a fresh process state,
 * puts a front camera on the host, grants permissions as needed, launches the launcher activity
 * and then acts on it with clicks, key presses, touch sequences and delivered preview frames.
 * Results are read back from the activity's views and fields, from the camera parameters, from
 * started intents and from the usage events that logged() finds in the log. Freezing needs a
 * preview frame after the request, so freeze() and deliverFrame() always follow a freeze action.
 * Every test stores its controller in one field so that tearDown can close it and empty the main
 * looper before the next test.
 */
package com.rennovio.mirror;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.MirrorFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import static com.rennovio.mirror.MirrorHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mirror screen run from the launcher, on the host's front camera.
 */
@RunWith(AppTestRunner.class)
public class MirrorScreenTest {
    /**
     * Set by each test that launches the screen; it stays null if a test fails before launch,
     * which close() skips.
     */
    private ActivityController<ShortcutActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        // Runs after every test, passed or failed, so that no camera event stays queued on the
        // main looper for the next test.
        close(controller);
    }

    @Test
    public void opensTheMirrorOnceTheCameraMayBeUsed() throws Exception {
        // openMirror grants the camera permission, so launch() returns once the preview has
        // opened.
        controller = openMirror();
        ShortcutActivity activity = controller.get();

        assertTrue(activity.preview.isOpened());
        assertEquals(View.VISIBLE, activity.content.getVisibility());
        assertTrue(activity.freezeImageButton.isEnabled());
        assertEquals(View.GONE, activity.saveButton.getVisibility());
        // logged() drains the loggers first, so events posted during launch are counted.
        assertTrue(logged(AnalyticsEvents.startCold.toString()));
        // The screen's session start reaches Tune.
        assertTrue(ShadowLog.getLogsForTag("Tune").stream().anyMatch(item -> item.msg.startsWith("measureSession")));
    }

    @Test
    public void aRefusedCameraPermissionClosesTheMirror() throws Exception {
        // No permission is granted here, so launch() stops waiting as soon as the permission
        // request activity is started rather than when the camera opens.
        newProcess(false);
        addFrontCamera();
        controller = launch();
        ShortcutActivity activity = controller.get();
        // The runtime permission request shows up as a started activity with this action, which is
        // how the test tells that the app asked.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());

        // Answers the request by hand with a denial; the request code 0 is passed as the test's
        // choice.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.preview.isOpened());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freezesAndUnfreezesByButtonVolumeKeysAndLongPress() throws Exception {
        controller = openMirror();
        ShortcutActivity activity = controller.get();

        // freeze() clicks the button and then hands over a frame, since the frozen picture comes
        // from the next preview frame.
        freeze(activity);
        assertTrue(activity.preview.isCapturing());
        assertEquals(View.VISIBLE, activity.preview.pictureView.getVisibility());
        assertEquals(View.VISIBLE, activity.saveButton.getVisibility());
        assertTrue(logged(AnalyticsEvents.imageFrozen.toString()));
        // Unfreezing needs no frame: the live preview resumes and the picture view is hidden.
        click(activity.freezeImageButton);
        assertFalse(activity.preview.isCapturing());
        assertEquals(View.GONE, activity.preview.pictureView.getVisibility());

        // Volume down freezes like the button and so also needs a delivered frame before capturing
        // is true.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        deliverFrame();
        assertTrue(activity.preview.isCapturing());
        // Volume up unfreezes; only the loggers are drained because no frame is needed.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        TestHost.drainLoggers();
        assertFalse(activity.preview.isCapturing());

        // A finger held on the preview.
        long t = android.os.SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent and no ACTION_UP, so the finger stays on the preview.
        activity.preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, 400, 0));
        // Two seconds of main looper time pass with the finger held, which the test expects to
        // count as a long press and trigger a freeze.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The long press freeze, like the others, completes only with the next frame.
        deliverFrame();
        assertTrue(activity.preview.isCapturing());
        assertTrue(logged(AnalyticsEvents.LONG_PRESS.toString()));
    }

    @Test
    public void savesTheFrozenPictureToTheGalleryFolderAndSharesIt() throws Exception {
        newProcess(false);
        addFrontCamera();
        // Storage permission is granted as well so that saving the frozen picture can write to the
        // gallery folder.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = launch();
        ShortcutActivity activity = controller.get();
        freeze(activity);

        click(activity.saveButton);
        // savedImage and savedImagePath are read straight from the activity to find the written
        // file.
        assertTrue(activity.savedImage);
        File saved = new File(activity.savedImagePath);
        assertTrue(saved.exists());
        assertEquals(new File(MirrorFile.getBaseDir(activity)), saved.getParentFile());
        // The name is Mirror_ followed by eight digits, an underscore, six digits and .jpg.
        assertTrue(saved.getName().matches("Mirror_\\d{8}_\\d{6}\\.jpg"));

        click(activity.shareButton);
        // Sharing goes through a chooser whose EXTRA_INTENT carries the actual ACTION_SEND.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content URI from the app's file provider authority, not as a
        // file path; its path ends with the saved file's name.
        assertEquals("content", stream.getScheme());
        assertEquals("com.rennovio.mirror.free.files", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(saved.getName()));

        // The save button now opens the gallery.
        click(activity.saveButton);
        // After a save the same button starts GalleryActivity instead of saving again.
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lightFramesByButtonAndDoubleTapOffWhileFrozen() throws Exception {
        controller = openMirror();
        ShortcutActivity activity = controller.get();

        // The light shows the frame views around the screen and swaps the button icon.
        click(activity.lightButton);
        assertLight(activity, View.VISIBLE, R.drawable.bulb_on_new);
        assertTrue(logged(AnalyticsEvents.LIGHT_TURNED_ON.toString()));
        // Off while frozen, on again once unfrozen.
        freeze(activity);
        // Freezing hides the light frames and shows the off icon; unfreezing restores both.
        assertLight(activity, View.GONE, R.drawable.bulb_new);
        click(activity.freezeImageButton);
        assertLight(activity, View.VISIBLE, R.drawable.bulb_on_new);

        // Two taps 200 ms apart from one ACTION_DOWN to the next (50 ms held, 100 ms wait, then
        // the second tap) form a double tap, which turns the light off.
        tap(activity.preview, 100);
        tap(activity.preview, 0);
        assertLight(activity, View.GONE, R.drawable.bulb_new);
    }

    /**
     * Checks all seven light frame views share one visibility and that the button's drawable came
     * from the given resource.
     */
    private static void assertLight(ShortcutActivity activity, int visibility, int icon) {
        assertEquals(7, activity.lightFrameView.size());
        for (View frame : activity.lightFrameView) {
            assertEquals(visibility, frame.getVisibility());
        }
        assertEquals(icon, shadowOf(activity.lightButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void colourEffectsFromThePopup() throws Exception {
        // The camera reports three colour effects with none chosen; the effects button is expected
        // to be visible only because effects exist.
        controller = openMirror("effect-values=none,mono,sepia", "effect=none");
        ShortcutActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.effectsButton.getVisibility());

        click(activity.effectsButton);
        android.widget.ListPopupWindow popup = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        android.widget.ListAdapter items = popup.getListView().getAdapter();
        // One popup item per reported effect; the labels are shown capitalised while the camera
        // values stay lower case.
        assertEquals(3, items.getCount());
        assertEquals("None", items.getItem(0));
        assertEquals("Sepia", items.getItem(2));
        // Clicks position 2, the third item, which must set the camera's effect to sepia and close
        // the popup.
        popup.getListView().performItemClick(null, 2, 2);
        TestHost.drainLoggers();
        assertEquals("sepia", camera().getParameters().getColorEffect());
        assertFalse(popup.isShowing());
        assertTrue(logged(AnalyticsEvents.colorEffect("sepia").toString()));
    }

    @Test
    public void zoomAndExposureFromTheBarsAndScrollGestures() throws Exception {
        controller = openMirror();
        ShortcutActivity activity = controller.get();

        // The zoom bar's middle: software zoom (the camera has none) of 2.64.
        View bar = activity.zoomSeekBar;
        // Drags upward from 90% to 50% of the bar's height, which lands at progress 50 on this
        // vertical bar.
        drag(bar, bar.getWidth() / 2f, bar.getHeight() * 0.9f, 0, -bar.getHeight() * 0.4f);
        assertEquals(50, activity.zoomSeekBar.getProgress());
        assertEquals("2.6x", activity.zoomValueIndicator.getText().toString());
        assertEquals(View.VISIBLE, activity.zoomValueIndicator.getVisibility());
        // A running animation on the indicator shows it was just revealed for the new value.
        assertNotNull(activity.zoomValueIndicator.getAnimation());

        bar = activity.exposureSeekBar;
        // Drags from 10% to 95% of the width, far enough to reach progress 100.
        drag(bar, bar.getWidth() * 0.1f, bar.getHeight() / 2f, bar.getWidth() * 0.85f, 0);
        assertEquals(100, activity.exposureSeekBar.getProgress());
        // Progress 100 maps to the top compensation step 6, shown as +3.0ev at 0.5 EV per step.
        assertEquals(6, camera().getParameters().getExposureCompensation());
        assertEquals("+3.0ev", activity.exposureValueIndicator.getText().toString());

        // Down the preview by half the smaller screen side: zoom back to 1x.
        drag(activity.preview, 100, 100, 0, activity.halfScreenSize);
        assertEquals(0, activity.zoomSeekBar.getProgress());
        assertEquals("1.0x", activity.zoomValueIndicator.getText().toString());
        assertTrue(logged(AnalyticsEvents.ZOOM_GESTURE.toString()));
        // Left by a quarter: exposure from 100 to 50.
        drag(activity.preview, 200, 100, -activity.halfScreenSize / 2, 0);
        assertEquals(50, activity.exposureSeekBar.getProgress());
        assertEquals(0, camera().getParameters().getExposureCompensation());
        assertEquals(" 0.0ev", activity.exposureValueIndicator.getText().toString());
        assertTrue(logged(AnalyticsEvents.EXPOSURE_GESTURE.toString()));
    }

    @Test
    public void softwareZoomCyclesOneTwoFourTimes() throws Exception {
        // newProcess(true) turns the 3D experiment off so the classic style, with its software
        // zoom button, is used.
        newProcess(true);
        addFrontCamera();
        grant(Manifest.permission.CAMERA);
        controller = launch();
        ShortcutActivity activity = controller.get();
        // The first child of the preview is the live view whose width the software zoom scales.
        View live = activity.preview.getChildAt(0);
        int width = live.getWidth();

        int[] icons = {R.drawable.ic_sw_zoom_2, R.drawable.ic_sw_zoom_4, R.drawable.ic_sw_zoom_1};
        String[] labels = {"2.0x", "4.0x", "1.0x"};
        // Each click moves 1x to 2x to 4x and back to 1x; the icon then shows the factor just
        // chosen.
        int[] factors = {2, 4, 1};
        for (int i = 0; i < 3; i++) {
            click(activity.swZoomButton);
            assertEquals(labels[i], activity.zoomValueIndicator.getText().toString());
            assertEquals(icons[i], shadowOf(activity.swZoomButton.getDrawable()).getCreatedFromResId());
            // The allowed error equals the factor, leaving room for a pixel of rounding in the
            // base width multiplied by it.
            assertEquals(width * factors[i], live.getWidth(), factors[i]);
        }
        assertTrue(logged(AnalyticsEvents.swZoomChanged.toString()));
    }

    @Test
    public void aTapHidesAndShowsTheControlsInTheClassicStyle() throws Exception {
        newProcess(true);
        addFrontCamera();
        grant(Manifest.permission.CAMERA);
        controller = launch();
        ShortcutActivity activity = controller.get();

        // Each tap is followed by 400 ms, so the two taps are far enough apart to be taken as
        // single taps that toggle the controls.
        tap(activity.preview, 400);
        // The controls fade to an end alpha of 0.1 rather than vanishing.
        assertEquals(0.1f, endAlpha(activity.lightButton), 0.001f);
        assertEquals(0.1f, endAlpha(activity.galleryButton), 0.001f);
        tap(activity.preview, 400);
        assertEquals(1f, endAlpha(activity.lightButton), 0.001f);
        // Once shown again the controls must also accept input.
        assertTrue(activity.lightButton.isEnabled());
    }

    /**
     * Returns the alpha that the view's current animation reaches at its end; it assumes an
     * animation is set and would fail on null otherwise.
     */
    private static float endAlpha(View view) {
        android.view.animation.Animation animation = view.getAnimation();
        // The animation must be initialised with sizes before getTransformation can compute a
        // transformation.
        animation.initialize(view.getWidth(), view.getHeight(), view.getWidth(), view.getHeight());
        animation.setStartTime(0);
        android.view.animation.Transformation t = new android.view.animation.Transformation();
        // Sixty seconds after a start time of 0 is past any fade's end, so the transformation
        // holds the final alpha.
        animation.getTransformation(60000, t);
        return t.getAlpha();
    }

    /**
     * A finger put on the view and lifted, then the time passed.
     */
    private static void tap(View view, long waitMillis) throws InterruptedException {
        // Both events share this down time, which makes them one gesture.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 200, 0));
        // The 50 ms hold is idled on the main looper so that handlers posted on touch down can run
        // before the finger lifts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 200, 200, 0));
        // The wait after the lift lets tap and double tap timers resolve before the test checks
        // the result.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(waitMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        TestHost.drainLoggers();
    }

    @Test
    public void drawerItemsAndTheFlashlightNotificationToggle() throws Exception {
        controller = openMirror();
        ShortcutActivity activity = controller.get();
        android.app.NotificationManager notifications = (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the flashlight notification, which the test expects posted on
        // launch.
        assertNotNull(shadowOf(notifications).getNotification(1));

        click(activity.hamburgerButton);
        // The drawer moves only through computeScroll calls, so it must be stepped before
        // isDrawerOpen reports true.
        settle(activity.drawerLayout);
        assertTrue(activity.drawerLayout.isDrawerOpen(android.view.Gravity.LEFT));
        assertTrue(logged(AnalyticsEvents.DRAWER_OPEN.toString()));
        assertEquals(View.VISIBLE, activity.flashlightNotificationMenuItem.getVisibility());
        assertTrue(activity.flashlightNotificationToggle.isChecked());

        // Clicked directly, not through click(), and then drained, so the change to package info
        // and the cancelled notification can be checked.
        activity.flashlightNotificationToggle.performClick();
        TestHost.drainLoggers();
        assertFalse(MirrorApp.loadPackageInfo().isFlashlightNotificationEnabled());
        assertEquals(null, shadowOf(notifications).getNotification(1));
        assertTrue(logged(AnalyticsEvents.toggleNotificationOff.toString()));

        click(activity.findViewById(R.id.gallery_menu_item));
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Choosing a menu item also closes the drawer, which again needs frames stepped to finish.
        settle(activity.drawerLayout);
        assertFalse(activity.drawerLayout.isDrawerOpen(android.view.Gravity.LEFT));
        assertTrue(logged(AnalyticsEvents.NOTIFICATION_TURNED_OFF.toString()));

        click(activity.findViewById(R.id.about_menu_item));
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logged(AnalyticsEvents.clickAbout.toString()));
    }

    @Test
    public void backUnfreezesAFrozenMirrorElseLeaves() throws Exception {
        controller = openMirror();
        ShortcutActivity activity = controller.get();
        freeze(activity);

        // With a frozen picture, back only unfreezes and the activity keeps running.
        activity.onBackPressed();
        TestHost.drainLoggers();
        assertFalse(activity.preview.isCapturing());
        assertFalse(activity.isFinishing());

        // A first launch is not eligible for the rating prompt.
        activity.onBackPressed();
        // No rating screen or other activity is started on the second back press, which just
        // finishes.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void controlsTurnWithTheDeviceOrientation() throws Exception {
        newProcess(true);
        addFrontCamera();
        grant(Manifest.permission.CAMERA);
        controller = launch();
        ShortcutActivity activity = controller.get();
        // orientationListener is a private field of CameraActivity, read by reflection to feed
        // orientation values by hand.
        java.lang.reflect.Field field = CameraActivity.class.getDeclaredField("orientationListener");
        field.setAccessible(true);
        android.view.OrientationEventListener sensor = (android.view.OrientationEventListener) field.get(activity);

        // The device's left side up.
        sensor.onOrientationChanged(80);
        // The rotations are animated, so a second of main looper time lets them reach their end.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(-90f, activity.lightButton.getRotation(), 0.01f);
        assertEquals(-90f, activity.galleryButton.getRotation(), 0.01f);
        assertEquals(90, activity.focusTouchHandler.rotation);
        assertEquals(90, activity.preview.orientation);
        assertTrue(logged(AnalyticsEvents.screenView("Main", true).toString()));

        // Small turns keep the controls as they are; upright again turns them back.
        sensor.onOrientationChanged(60);
        assertEquals(90, activity.preview.orientation);
        // Five degrees counts as upright, turning the controls back to 0.
        sensor.onOrientationChanged(5);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0f, activity.lightButton.getRotation(), 0.01f);
    }

    @Test
    public void aCameraThatCannotOpenShowsTheErrorDialog() throws Exception {
        // No front camera is added, so opening fails and launch() stops waiting on hasFailed().
        newProcess(false);
        grant(Manifest.permission.CAMERA);
        controller = launch();
        ShortcutActivity activity = controller.get();

        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.camera_error_dialog_title), shadowOf(dialog).getTitle().toString());
        // The dialog cannot be dismissed by back or outside taps; only its button leaves, which
        // finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.drainLoggers();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBannerInTheAdFrameAndTheInterstitialOnUnfreeze() throws Exception {
        controller = openMirror();
        ShortcutActivity activity = controller.get();
        // The test sets window focus by hand, which the test expects before ads load.
        controller.windowFocusChanged(true);
        // Ten seconds of main looper time in one-second steps, draining the loggers after each,
        // gives the banner time to load and lay out.
        for (int i = 0; i < 10; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            TestHost.drainLoggers();
        }
        assertTrue(activity.adFrame.getHeight() > 0);
        android.view.ViewGroup mediator = (android.view.ViewGroup) activity.adFrame.getChildAt(0);
        // The view is matched by simple class name, since the mediator view's class is not
        // imported here.
        assertEquals("AdMediatorView", mediator.getClass().getSimpleName());
        assertTrue(mediator.getChildCount() > 0);
        assertTrue(logged("BannerAds/Displayed/AdMobWaterfall"));
        // The in-house banner leaves out the installed apps, this one among them.
        assertTrue(logged("InHouseAds/Installed/com.rennovio.mirror.free"));
        // Expected true at this point, so the next unfreeze should show the interstitial.
        assertTrue(com.rennovio.mirror.ads.InterstitialAdController.getInstance().showInterstitialOnUnfreeze());

        freeze(activity);
        click(activity.freezeImageButton);
        assertFalse(activity.preview.isCapturing());
        // One second lets the interstitial's display be posted and logged after the unfreeze.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(logged(AnalyticsEvents.displayEvent("Unfreeze").toString()));
    }

    /**
     * The host's traffic count of this app's uid, received bytes alone.
     */
    @org.robolectric.annotation.Implements(android.net.TrafficStats.class)
    public static class UidTraffic {
        /**
         * Volatile because the test thread writes it while the traffic monitor reads it from its
         * own thread.
         */
        static volatile long received;

        @org.robolectric.annotation.Implementation
        protected static long getUidRxBytes(int uid) {
            // Any uid gets the same count, so the test controls the app's received bytes
            // completely.
            return received;
        }

        @org.robolectric.annotation.Implementation
        protected static long getUidTxBytes(int uid) {
            // Sent bytes stay 0, so only received bytes can trip the guard.
            return 0;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = UidTraffic.class)
    public void theDataUsageGuardSamplesTheTrafficInTheBackground() throws Exception {
        controller = openMirror();
        // Pause and stop send the app to the background, where the guard watches traffic.
        controller.pause().stop();
        // The monitor samples once a second: a background baseline, then 1.5 MB received.
        Thread.sleep(1500);
        UidTraffic.received = 1500000;
        // Polls up to 50 times at 100 ms, five seconds in all, for the guard's panic event.
        for (int n = 0; n < 50 && !logged("Background data usage/Start panic log"); n++) {
            Thread.sleep(100);
        }
        assertTrue(logged("Background data usage/Start panic log"));
        // Destroyed here because the activity is already stopped; close() then finds it destroyed
        // and only drains.
        controller.destroy();
    }

    /**
     * The drawer slides on display frames, which the host does not draw: each frame is a scroll step.
     */
    private static void settle(android.support.v4.widget.DrawerLayout drawer) throws InterruptedException {
        // Forty steps of 16 ms each, 640 ms in total, are enough for the slide to finish.
        for (int i = 0; i < 40; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        TestHost.drainLoggers();
    }

    @Test
    public void zoomAndExposureMapTheirProgressOntoTheCamera() throws Exception {
        // A camera with its own zoom: steps 0 to 4 with ratios 100, 150, 200, 300 and 400.
        controller = openMirror("zoom-supported=true", "max-zoom=4", "zoom-ratios=100,150,200,300,400");
        ShortcutActivity activity = controller.get();
        CameraPreview preview = activity.preview;

        // Camera zoom: 0..100 onto the zoom steps, the label from the step's ratio.
        preview.setZoom(50);
        // Progress 50 of 100 is half of max zoom 4, step 2, whose ratio 200 is shown as 2.0x.
        assertEquals(2, camera().getParameters().getZoom());
        assertEquals("2.0x", activity.zoomValueIndicator.getText().toString());
        preview.setZoom(100);
        assertEquals("4.0x", activity.zoomValueIndicator.getText().toString());
        assertEquals(100, preview.getZoomLevel());
        // Exposure: 0..100 onto -6..6 steps of 0.5 EV.
        preview.setExposureProgress(0);
        // Progress 0 maps to step -6, which at 0.5 EV per step is -3.0 EV.
        assertEquals(" -3.0ev", activity.exposureValueIndicator.getText().toString());
        preview.setExposureProgress(75);
        // Progress 75 maps to 75 × 12 / 100 − 6 = 3 steps, 1.5 EV, and reads back as 75.
        assertEquals(3, camera().getParameters().getExposureCompensation());
        assertEquals("+1.5ev", activity.exposureValueIndicator.getText().toString());
        assertEquals(75, preview.getExposureProgress());

        // Software zoom: tens of the progress in steps of 0.27, from 1x up to at most 4x.
        preview.enableSuperZoom();
        int[] progress = {0, 9, 10, 50, 100};
        String[] labels = {"1.0x", "1.3x", "1.5x", "2.6x", "4.0x"};
        // Starting from 100 means the first setting, 0, changes the zoom instead of repeating the
        // current value.
        preview.setZoom(100);
        for (int i = 0; i < progress.length; i++) {
            preview.setZoom(progress[i]);
            assertEquals(labels[i], activity.zoomValueIndicator.getText().toString());
        }
    }

    @Test
    public void controlsFollowTheScreenState() throws Exception {
        controller = openMirror();
        ShortcutActivity activity = controller.get();
        // NORMAL: live controls; FROZEN: the picture's controls and the unfreeze icon.
        assertEquals(View.VISIBLE, activity.zoomSeekBar.getVisibility());
        assertEquals(R.drawable.freeze_new, shadowOf(activity.freezeImageButton.getDrawable()).getCreatedFromResId());
        freeze(activity);
        // Frozen, the bars become invisible, not gone, so the layout keeps their space.
        assertEquals(View.INVISIBLE, activity.zoomSeekBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.exposureSeekBar.getVisibility());
        assertEquals(View.VISIBLE, activity.shareButton.getVisibility());
        assertEquals(R.drawable.ic_back_button, shadowOf(activity.freezeImageButton.getDrawable()).getCreatedFromResId());
        click(activity.freezeImageButton);

        // The light dims the bars; another screen stops the controls; the camera closed hides them.
        click(activity.lightButton);
        // With the light on, the hamburger background disappears so that it does not dim the
        // light.
        assertEquals(View.INVISIBLE, activity.hamburgerBackground.getVisibility());
        click(activity.lightButton);
        assertEquals(View.VISIBLE, activity.hamburgerBackground.getVisibility());
        assertTrue(activity.zoomSeekBar.isEnabled());
        // Opening the info screen disables the controls at once, before the activity pauses.
        activity.onInfoClick();
        assertFalse(activity.zoomSeekBar.isEnabled());
        // Pausing closes the camera and hides the content.
        controller.pause();
        TestHost.drainLoggers();
        assertEquals(View.INVISIBLE, activity.content.getVisibility());
        assertFalse(activity.preview.isOpened());
        controller.resume();
        // Resuming reopens the camera in the background; up to 20 drains wait for it before
        // checking the controls.
        for (int n = 0; n < 20 && !activity.preview.isOpened(); n++) {
            TestHost.drainLoggers();
        }
        assertEquals(View.VISIBLE, activity.content.getVisibility());
        assertTrue(activity.zoomSeekBar.isEnabled());
    }

    @Test
    public void savedPicturesGetNamesThatNeverClash() throws Exception {
        newProcess(false);
        addFrontCamera();
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = launch();
        ShortcutActivity activity = controller.get();
        String[] names = new String[2];
        // Two saves in quick succession may fall in the same second, so the second name may carry
        // _1.
        for (int i = 0; i < 2; i++) {
            freeze(activity);
            click(activity.saveButton);
            names[i] = new File(activity.savedImagePath).getName();
            click(activity.freezeImageButton);
        }
        assertTrue(names[0].matches("Mirror_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(names[1].matches("Mirror_\\d{8}_\\d{6}(_1)?\\.jpg"));
        // Whatever the timing, the two names must differ.
        assertFalse(names[0].equals(names[1]));
        // Newest first.
        assertEquals(java.util.Arrays.asList(names[1], names[0]), com.rennovio.mirror.core.CaptureFiles.listCaptureFileNames(activity));
    }
}
