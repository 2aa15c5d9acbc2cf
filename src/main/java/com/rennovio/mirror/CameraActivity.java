package com.rennovio.mirror;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennovio.mirror.device.views.FadeInAnimator;
import com.rennovio.mirror.device.views.HideViews;
import com.rennovio.mirror.device.views.ImageResourceSetter;
import com.rennovio.mirror.device.views.MirrorStateGroup;
import com.rennovio.mirror.device.views.ShowViews;
import com.rennovio.mirror.device.views.ViewDisabler;
import com.rennovio.mirror.device.views.ViewEnabler;
import com.rennovio.mirror.device.views.ViewFader;
import com.rennovio.mirror.core.ActivityOpener;
import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.ExitRateActivity;
import com.rennovio.mirror.core.FlashlightNotification;
import com.rennovio.mirror.core.SettingsHolder;
import com.fentedex.foundation.android.util.ViewUtils;
import com.fentedex.foundation.android.market.MarketIntent;
import com.fentedex.foundation.android.userinteraction.RatingActivity;
import com.fentedex.foundation.android.userinteraction.PermissionRequester;
import com.fentedex.foundation.android.userinteraction.RatingPolicy;
import com.startapp.android.publish.StartAppAd;

import static com.rennovio.mirror.LightMode.DISABLED;
import static com.rennovio.mirror.LightMode.FROZEN;
import static com.rennovio.mirror.LightMode.NORMAL;

/**
 * Base camera screen. Views follow three states (DISABLED, NORMAL, FROZEN) through
 * viewStateManager. The preview reports back through the PreviewControl callbacks at the bottom.
 * Subclasses supply the preview started/stopped and seek bar handlers.
 */
public abstract class CameraActivity extends BaseAdActivity implements CompoundButton.OnCheckedChangeListener, PreviewControl {

    /**
     * Applies view actions for each mirror state
     */
    protected final MirrorStateGroup viewStateManager = new MirrorStateGroup();
    boolean shouldShowAd;
    /**
     * Whether the user saved the image currently
     */
    boolean savedImage;
    /**
     * Path to the last image we saved
     */
    String savedImagePath;
    @Bind(R.id.adFrame)
    protected FrameLayout adFrame;
    @Bind(R.id.content)
    protected View content;
    @Bind(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;
    @Bind(R.id.exposure_bar)
    protected SeekBar exposureSeekBar;
    @Bind(R.id.exposureValueIndicator)
    protected TextView exposureValueIndicator;
    @Bind(R.id.flashlight_menu_item)
    protected View flashlightNotificationMenuItem;
    @Bind(R.id.flashlight_notification_toggle)
    protected CompoundButton flashlightNotificationToggle;
    @Bind(R.id.freeze_button)
    protected ImageView freezeImageButton;
    @Bind(R.id.gallery_button)
    protected ImageButton galleryButton;
    @Bind(R.id.info_button)
    protected ImageButton infoButton;
    protected View exposureBar;
    @Bind(R.id.preview)
    protected CameraPreview preview;
    /**
     * Placeholder image shown in place of the preview
     */
    @Bind(R.id.preview_placeholder)
    protected ImageView previewPlaceholder;
    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;
    GestureTouchListener focusTouchHandler;
    @Bind(R.id.save_button)
    protected ImageButton saveButton;
    @Bind(R.id.share_button)
    protected ImageButton shareButton;
    /**
     * Half the size of the smaller screen dimension.
     */
    float halfScreenSize;
    /**
     * Zoom level and exposure progress when the finger went down; scrolls are measured from them.
     */
    int zoomLevelAtDown;
    int exposureProgressAtDown;
    @Bind(R.id.upgrade_menu_item)
    protected TextView upgradeMenuItem;
    private boolean exitAfterRating;
    private boolean fromNotification;
    private boolean frozenImageReady;
    private boolean wasStarted;
    private Runnable pendingAction;
    private OrientationListener orientationListener;
    /**
     * Text view showing zoom value
     */
    @Bind(R.id.zoomValueIndicator)
    protected TextView zoomValueIndicator;
    /**
     * The zoom seek bar once it has been configured
     */
    protected View zoomBar;
    /**
     * The seekbar UI item which adjusts the zoom level
     */
    @Bind(R.id.zoom_bar)
    protected SeekBar zoomSeekBar;
    /**
     * Stores software zoom level (1x, 2x, or 4x) as index
     */
    private int zoomIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreen("Main");
        enableFullBrightness();
        orientationListener = new OrientationListener(this, this);
        initFocusTouchHandler();

        // This has to run before the check below, because it sets fromNotification. A launch from
        // the notification is never tracked as a cold start.
        handleIntent(getIntent());
        // if app user opened the app normally, track start event
        if (!fromNotification) {
            MirrorApp.getTracker().logEvent(AnalyticsEvents.startCold);
        }
    }

    /**
     * Override to update content in subclasses
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Must come first, because every bound field is null until binding. preview is a required
        // view, so it is non-null from here on.
        ButterKnife.bind(this);

        // The subclass's return value tells the preview whether it is using the front camera.
        preview.setIsFrontCamera(onContentUpdated());
        preview.setPreviewListener(this);
        setupZoomSeekBar();
        setupExposureSeekBar();
        setupDrawerListener();
    }

    /**
     * Marks the activity as started.
     *
     * @return True if the activity was already marked as started
     */
    private boolean markStarted() {
        // Returns the previous flag, so the first call gives false and every later call gives
        // true.
        boolean started = wasStarted;
        wasStarted = true;
        return started;
    }

    protected abstract void onPreviewStarted();

    protected abstract void onZoomProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    protected abstract void onExposureProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    protected abstract void onPreviewStopped();

    private void setPlaceholderVisibility(int visibility) {
        // The placeholder is optional in the layout.
        if (previewPlaceholder != null) {
            previewPlaceholder.setVisibility(visibility);
        }
    }

    /**
     * If we're capturing, don't detach the preview
     */
    @Override
    protected void onPause() {
        // While a capture is running, the preview stays attached so the frozen image can still
        // arrive. onStop detaches it in either case.
        if (!preview.isCapturing()) {
            preview.detach();
        }
        super.onPause();
    }

    /**
     * Detach camera preview if it's currently attached.
     */
    @Override
    protected void onStop() {
        if (preview.isAttached()) {
            preview.detach();
        }
        super.onStop();
    }

    /**
     * Reattach the camera preview if needed and refresh screen dependent state
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onPause may have left the preview attached during a capture, so it is only attached
        // again when needed.
        if (!preview.isAttached()) {
            preview.attach(this);
        }
        // get screen dimensions
        updateHalfScreenSize();
        // update notification items
        updateFlashlightNotificationItem();
    }

    /**
     * Handle back press
     */
    @Override
    public void onBackPressed() {
        // If the camera never opened or has failed, back just finishes. While frozen, back
        // unfreezes instead of leaving. When the rating screen is shown, finishing waits for its
        // result in onActivityResult.
        if (preview.isOpened() && !preview.hasFailed()) {
            if (!preview.isCapturing()) {
                if (showRatingDialog()) {
                    exitAfterRating = true;
                } else {
                    StartAppAd.showAd(this);
                    finish();
                }
            } else {
                discardFrozenImage();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are always consumed here, even when nothing is done, so they never
        // change the system volume on this screen. Down freezes and up unfreezes.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (preview.isOpened() && !preview.isCapturing()) {
                resetCapture();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (preview.isOpened() && preview.isCapturing()) {
                discardFrozenImage();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Method to override to handle if back camera is possible
     *
     * @return true if the camera is front facing
     */
    protected boolean onContentUpdated() {
        // Default is true: front-facing.
        return true;
    }

    @OnClick(R.id.gallery_menu_item)
    public void onGalleryMenuItemClick() {
        MirrorApp.getTracker().logEvent(AnalyticsEvents.clickGallery);
        onGalleryClick();
        closeDrawer();
    }

    @OnClick(R.id.upgrade_menu_item)
    public void onUpgradeMenuItemClick() {
        MirrorApp.getTracker().logEvent(AnalyticsEvents.clickUpgrade);
        refreshAd();
        closeDrawer();
    }

    @OnClick(R.id.about_menu_item)
    public void onAboutMenuItemClick() {
        MirrorApp.getTracker().logEvent(AnalyticsEvents.clickAbout);
        onInfoClick();
        closeDrawer();
    }

    @OnClick(R.id.hamburger_button)
    public void onDrawerClick() {
        if (drawerLayout != null) {
            MirrorApp.getTracker().logEvent(AnalyticsEvents.clickHamburger);
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @OnClick(R.id.freeze_button)
    public void onFreezeClick() {
        toggleFreeze();
    }

    @OnClick(R.id.info_button)
    public void onInfoClick() {
        // The state manager is stopped before another screen opens. onLightToggled and
        // onCaptureStop start it again.
        viewStateManager.disableCurrentViews();
        ActivityOpener.openFirstScreen(this);
    }

    @OnClick(R.id.share_button)
    public void onShareClick() {
        Runnable shareRunnable = new ShareFileRunnable(this);
        // If the frozen image is not ready, the share is kept in pendingAction and the progress
        // bar shows until onCameraClose.
        boolean isReady = frozenImageReady && FeatureFlags.getInstance().isSaveToGalleryMode();
        if (isReady) {
            shareRunnable.run();
        } else {
            runWhenReady(shareRunnable);
        }
    }

    /**
     * Handle method when the Save and Gallery Save buttons are clicked.
     * Defers the action to PreviewRunnable
     */
    @OnClick(R.id.save_button)
    public void onSaveClick() {
        // savedImage is set only in save-to-gallery mode, after the image is written. resetCapture
        // clears it, so each new freeze saves once.
        if (savedImage) {
            // shows gallery
            onGalleryClick();
        } else {
            // saves to gallery
            runWhenReady(new PreviewRunnable(this));
        }
    }

    @OnClick(R.id.gallery_button)
    public void onGalleryClick() {
        viewStateManager.disableCurrentViews();
        ActivityOpener.openSecondScreen(this);
    }

    /**
     * Called when user clicks sw zoom button
     *
     * @param button the software zoom button
     */
    @OnClick(R.id.sw_zoom_button)
    public void onSwZoomClick(ImageButton button) {
        // zoomIndex cycles 0, 1, 2, 0 and maps to 1x, 2x, 4x. For example, a click at index 2 (4x)
        // goes back to 1x. The icon array must keep the same order as the factor array.
        zoomIndex = (zoomIndex + 1) % 3;
        preview.setSuperZoom((new int[]{1, 2, 4})[zoomIndex]);
        int[] values = {R.drawable.ic_sw_zoom_1, R.drawable.ic_sw_zoom_2, R.drawable.ic_sw_zoom_4};
        button.setImageResource(values[zoomIndex]);

        MediaUtils.animateViews(R.anim.fade_out, this, zoomValueIndicator);
        MirrorApp.getTracker().logEvent(AnalyticsEvents.swZoomChanged);
    }

    /**
     * Notification item
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The setting is stored before the notification is posted or cancelled.
        MirrorApp.loadPackageInfo().setFlashlightNotificationEnabled(isChecked);

        if (isChecked) {
            MirrorApp.getTracker().logEvent(AnalyticsEvents.toggleNotificationOn);
            FlashlightNotification.enableFlashlightNotification(this);
        } else {
            MirrorApp.getTracker().logEvent(AnalyticsEvents.toggleNotificationOff);
            FlashlightNotification.cancelNotification(this);
        }
    }

    /**
     * Updates notification item according to user setting
     */
    private void updateFlashlightNotificationItem() {
        boolean shouldShow = FeatureFlags.getInstance().isFlashlightNotificationAvailable();
        if (shouldShow) {
            if (flashlightNotificationMenuItem != null) {
                flashlightNotificationMenuItem.setVisibility(View.VISIBLE);
            }
            if (flashlightNotificationToggle != null) {
                // The listener is removed during setChecked so that restoring the stored value
                // does not run onCheckedChanged. That would re-save the setting, log a toggle
                // event and post or cancel the notification. If the feature is unavailable, the
                // item's visibility is left unchanged.
                flashlightNotificationToggle.setOnCheckedChangeListener(null);
                flashlightNotificationToggle.setChecked(MirrorApp.loadPackageInfo().isFlashlightNotificationEnabled());
                flashlightNotificationToggle.setOnCheckedChangeListener(this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Updates fromNotification for a reused activity. No start event is tracked on this path.
        handleIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Parse intent and check if the user came to the app from the notification
     */
    private void handleIntent(Intent intent) {
        // A null intent keeps the earlier value. A missing extra reads as false.
        if (intent != null) {
            // remember whether the app was opened from the notification
            fromNotification = intent.getBooleanExtra("from_notification", false);
        }
    }

    private void setupDrawerListener() {
        // The drawer is optional in the layout. Without it, no menu item setup happens.
        if (drawerLayout != null) {
            setupMenuItemListeners();
            drawerLayout.addDrawerListener(new DrawerStateListener(this));
        }
    }

    protected int[] getMenuItemIds() {
        return new int[]{R.id.gallery_menu_item, R.id.upgrade_menu_item, R.id.about_menu_item, R.id.flashlight_menu_item};
    }

    private void setupMenuItemListeners() {
        // Deferred until the drawer has been laid out, because sizes are zero before layout.
        ViewUtils.runAfterLayout(drawerLayout, new DrawerWidthRunnable(this));
    }

    private void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Update screen dimensions
     */
    private void updateHalfScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // if screen is in portrait mode, smaller screen size is half screen width
        halfScreenSize = metrics.heightPixels > metrics.widthPixels ? metrics.widthPixels / 2 : metrics.heightPixels / 2;
    }

    void applyValueWithDuration(float degrees, long duration) {
        viewStateManager.animateAll(degrees, duration);
    }

    /**
     * Initiate focus touch listener
     */
    private void initFocusTouchHandler() {
        focusTouchHandler = new PreviewGestureListener(this, this);
    }

    /**
     * Runs the runnable now if the frozen image is ready, otherwise once it is
     */
    private void runWhenReady(Runnable runnable) {
        // Only one action can wait. A second call before the image is ready replaces the first.
        // onCameraClose runs the waiting action, and onCaptureStart drops it.
        if (frozenImageReady) {
            runnable.run();
        } else {
            // this runnable will be called when the image is ready
            pendingAction = runnable;
            // show progress and wait for image
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggle the freeze state
     */
    protected void toggleFreeze() {
        if (!preview.isCapturing()) {
            resetCapture();
            MirrorApp.getTracker().logEvent(AnalyticsEvents.imageFrozen);
        } else {
            discardFrozenImage();
        }
    }

    /**
     * Freeze the current preview image
     */
    protected void resetCapture() {
        // frozen image is not ready yet
        frozenImageReady = false;
        // we haven't saved the image
        savedImage = false;
        if (FeatureFlags.getInstance().isSaveToGalleryMode()) {
            saveButton.setImageResource(R.drawable.save_new);
        }
        preview.takePicture();
        // switch buttons to the frozen state
        viewStateManager.setState(FROZEN);
    }

    /**
     * Return to regular usage of the camera once the frozen image is ready
     */
    protected void discardFrozenImage() {
        // Unfreezing waits for the frozen image. Pressing it mid-capture shows the progress bar
        // until the image arrives.
        Runnable resumeRunnable = new ShowAdRunnable(this);
        runWhenReady(resumeRunnable);
    }

    /**
     * Setup zoom seekbar if available
     */
    private void setupZoomSeekBar() {
        if (zoomSeekBar != null) {
            zoomSeekBar.setOnSeekBarChangeListener(new PreviewSeekBarListener(this));
        }
    }

    /**
     * Fades out the zoom value indicator.
     *
     * @param seekBar seekbar changed
     */
    protected void onZoomBarChanged(SeekBar seekBar) {
        MediaUtils.animateViews(R.anim.fade_out, this, zoomValueIndicator);
    }

    private void setupExposureSeekBar() {
        if (exposureSeekBar != null) {
            exposureSeekBar.setOnSeekBarChangeListener(new ProgressBarListener(this));
        }
    }

    /**
     * See #onZoomBarChanged
     *
     * @param seekBar seekbar changed
     */
    protected void onExposureBarChanged(SeekBar seekBar) {
        MediaUtils.animateViews(R.anim.fade_out, this, exposureValueIndicator);
    }

    @Override
    protected void onAdReady() {
        super.onAdReady();
        adFrame.setVisibility(View.GONE);

        // hide the upgrade menu item
        if (upgradeMenuItem != null) {
            upgradeMenuItem.setVisibility(View.GONE);
        }
    }

    /**
     * Resume from frozen image and return to showing preview
     */
    protected void resumePreview() {
        // preview is now resumed again
        viewStateManager.setState(NORMAL);
        preview.resumePreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester.handlePermissionResult(requestCode, permissions, grantResults);
        // hide the placeholder image
        setPlaceholderVisibility(View.GONE);
    }

    /**
     * Update listeners, views, and buttons each time the camera is initialized
     */
    protected void configureButtonStates() {

        // This runs every time the camera is initialized. Without clearing, each run would add a
        // second copy of every action.
        viewStateManager.clearAll();
        // disabled/enabled
        viewStateManager.register(DISABLED, new HideViews(new View[]{content}));
        viewStateManager.register(NORMAL, new ShowViews(content));

        // normal / frozen
        viewStateManager.register(NORMAL, new HideViews(false, new View[]{shareButton, saveButton}));
        viewStateManager.register(FROZEN, new ShowViews(shareButton, saveButton));
        if (FeatureFlags.getInstance().fadeFrozenButtons()) {
            viewStateManager.register(FROZEN, new ViewFader(shareButton, saveButton));
        }

        // freeze image
        if (freezeImageButton != null) {
            viewStateManager.register(NORMAL, new ImageResourceSetter(FeatureFlags.getInstance().getFreezeIconResource(), freezeImageButton));
            viewStateManager.register(FROZEN, new ImageResourceSetter(FeatureFlags.getInstance().getUnfreezeIconResource(), freezeImageButton));
            viewStateManager.register(NORMAL, new ViewEnabler(freezeImageButton));
            viewStateManager.register(NORMAL, new ViewDisabler(freezeImageButton));
        }

        // Seek bars use a range of 0..100. A control the camera cannot use is set GONE and gets no
        // state actions.
        if (exposureSeekBar != null) {
            if (preview.supportsExposure()) {
                // change seekbar to user preference
                exposureSeekBar.setMax(100);
                exposureSeekBar.setProgress(preview.getExposureProgress());

                // fade in/out for normal/frozen mode
                exposureBar = exposureSeekBar;
                viewStateManager.register(NORMAL, new ShowViews(exposureBar));
                viewStateManager.register(NORMAL, new FadeInAnimator(exposureBar));
                viewStateManager.register(FROZEN, new HideViews(new View[]{exposureBar}));

                // enabled / disabled
                viewStateManager.register(NORMAL, new ViewEnabler(exposureBar));
                viewStateManager.register(NORMAL, new ViewDisabler(exposureBar));
            } else {
                exposureSeekBar.setVisibility(View.GONE);
            }
        }

        if (zoomSeekBar != null) {
            // zoom
            if (preview.supportsZoom() || FeatureFlags.getInstance().isSoftwareZoomEnabled()) {
                zoomSeekBar.setMax(100);
                // Hardware zoom restores the preview's level. Software zoom keeps the bar's
                // current progress.
                if (preview.supportsZoom()) {
                    zoomSeekBar.setProgress(preview.getZoomLevel());
                } else {
                    preview.enableSuperZoom();
                }

                // normal / frozen
                zoomBar = zoomSeekBar;
                viewStateManager.register(NORMAL, new ShowViews(zoomBar));
                viewStateManager.register(NORMAL, new FadeInAnimator(zoomBar));
                viewStateManager.register(FROZEN, new HideViews(new View[]{zoomBar}));

                // enabled / disabled
                viewStateManager.register(NORMAL, new ViewEnabler(zoomBar));
                viewStateManager.register(NORMAL, new ViewDisabler(zoomBar));
            } else {
                zoomSeekBar.setVisibility(View.GONE);
            }
        } //end setup zoom controls

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the exit rating screen
        if (requestCode == 9004) {
            if (resultCode == Activity.RESULT_OK) {
                // handle exit rating
                new ExitRateActivity().show();
            }
            finish();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true when the rating screen was launched. onBackPressed then leaves finishing to
     * onActivityResult.
     */
    protected boolean showRatingDialog() {
        boolean adsEnabled = !isAdLoaded();
        MarketIntent marketIntent = SettingsHolder.getInstance().getMarket().createIntent(this);
        RatingPolicy shareIntentLauncher = new ShareIntentLauncher(this, marketIntent, R.style.DefaultRatingActivityStyle, MirrorApp.loadPackageInfo().getUsageStats(), adsEnabled);
        shareIntentLauncher.setConditions(new ExitRateActivity());
        return RatingActivity.launchIfEligible(this, 9004, shareIntentLauncher);
    }

    // CAMERA PREVIEW CALLBACKS //

    @Override
    public void onLightToggled(boolean active) {
        MirrorApp.getTracker().logMessage("onCameraInitialized:" + (active ? "true" : "false"));
        // When active, touch handling, state actions and the orientation listener are all set up,
        // in that order. Otherwise a non-cancelable dialog appears whose only button is the exit
        // button.
        if (active) {
            preview.setOnTouchListener(focusTouchHandler);
            configureButtonStates();
            viewStateManager.setState(NORMAL);
            viewStateManager.enableCurrentViews();
            orientationListener.enable();
        } else {
            // camera is busy message
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(R.string.camera_error_dialog_title);
            builder.setMessage(R.string.camera_error_message);
            builder.setPositiveButton(R.string.camera_error_dialog_exit, new DialogCloseListener(this));
            builder.show();
        }
    }

    @Override
    public void onCameraOpen() {
        MirrorApp.getTracker().logMessage("Attach onCameraClosed");
        // Touch handling is removed and the views are disabled until the next activation.
        preview.setOnTouchListener(null);
        viewStateManager.setState(DISABLED);
        orientationListener.disable();
    }

    @Override
    public void onColorEffectChanged(String path) {
        MirrorApp.getTracker().logMessage("onImageSavedToSd");
        // path is the saved image file. It is scanned so the gallery lists it.
        MediaUtils.scanFile(this, path);

        // In save-to-gallery mode the screen stays FROZEN and the save button turns into a gallery
        // opener. Otherwise the screen returns to NORMAL.
        if (FeatureFlags.getInstance().isSaveToGalleryMode()) {
            // show image was saved
            saveButton.setImageResource(R.drawable.save_to_gallery_button);
            // the save button now opens the gallery
            savedImage = true;
            savedImagePath = path;

            preview.animateSnapshotFrom(saveButton, false);
        } else {
            Toast.makeText(this, R.string.image_saved_to_gallery, Toast.LENGTH_SHORT).show();
            preview.animateSnapshotFrom(galleryButton, true);
            // return the buttons to the normal state
            viewStateManager.setState(NORMAL);

            // animate the gallery button
            if (galleryButton != null) {
                Animation pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
                galleryButton.startAnimation(pulseAnimation);
            }
        }
    }

    @Override
    public void onCameraClose() {
        MirrorApp.getTracker().logMessage("onShowFrozenImg");
        // The image is marked ready before the waiting action runs, so anything the action calls
        // through runWhenReady runs at once. The action runs exactly once.
        frozenImageReady = true;
        progressBar.setVisibility(View.GONE);
        if (pendingAction != null) {
            // run pending action if applicable
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    public void onZoomChanged(final float zoomValue) {
        if (zoomValueIndicator != null) {
            //always reset the animation before showing the view for the future animation
            zoomValueIndicator.clearAnimation();
            // display camera zoom level
            zoomValueIndicator.setVisibility(View.VISIBLE);
            zoomValueIndicator.setText(zoomValue + "x");
        }
    }

    @Override
    public void onExposureChanged(final float exposureLevel) {
        if (exposureValueIndicator != null) {
            exposureValueIndicator.clearAnimation();
        }
        // display camera exposure value
        if (exposureValueIndicator != null) {
            exposureValueIndicator.setVisibility(View.VISIBLE);
            // Positive values get "+". Zero and negative values get a space, and negatives keep
            // their own minus sign. For example, 1.0 gives "+1.0ev", -0.5 gives " -0.5ev" and 0
            // gives " 0.0ev".
            String prefix = exposureLevel > 0 ? "+" : " ";
            exposureValueIndicator.setText(prefix + exposureLevel + "ev");
        }
    }

    @Override
    public void onCaptureStart() {
        MirrorApp.getTracker().logMessage("onCameraError");
        // The image is marked ready, but any waiting share, save or unfreeze is dropped without
        // running.
        progressBar.setVisibility(View.GONE);
        frozenImageReady = true;
        pendingAction = null;
    }

    @Override
    public void onCaptureStop() {
        MirrorApp.getTracker().logMessage("onPreviewResumed");
        // Restarts the state manager after a stop.
        viewStateManager.enableCurrentViews();
    }
}
