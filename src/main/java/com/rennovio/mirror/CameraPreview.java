/*
 * Hosts a live camera preview in a custom ViewGroup, with a texture-based preview child and an
 * ImageView stacked above it for captured snapshots. Both children are laid out to crop-fill the
 * view and can be enlarged further for software zoom. attach registers with the EventBus, asks for
 * camera permission and blanks the texture. Opening is asynchronous: openCamera starts a
 * controller, ControllerReadyEvent hands it the preview view, and OpenedEvent marks the camera
 * usable. Most camera operations are gated on cameraOpened and warn otherwise. detach saves zoom
 * and exposure, closes the controller and unregisters, and the next successful open reapplies the
 * saved values.
 */
package com.rennovio.mirror;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.camera.api.size.Size;
import com.camera.api.CameraController;
import com.camera.api.CameraEngine;
import com.camera.api.CameraCriteria;
import com.camera.api.TexturePreviewView;
import com.camera.api.PreviewView;
import com.camera.api.CameraFacing;
import com.camera.api.FlashMode;
import com.camera.api.FocusMode;
import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.CaptureFiles;
import com.rennovio.mirror.core.ErrorReporter;
import com.fentedex.foundation.android.userinteraction.PermissionRequester;
import com.fentedex.foundation.android.userinteraction.RatingDialogBuilder;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraPreview extends ViewGroup {
    private static final Logger LOG = LoggerFactory.getLogger("Preview");
    /**
     * Shows the decoded snapshot above the live preview; it gets the same layout rectangle as the
     * preview so the still lines up with the live image.
     */
    ImageView pictureView;
    PhotoViewAttacher photoView;
    /**
     * Owned here: resetPreview recycles it and sets it to null, and animateSnapshotFrom does
     * nothing while it is null.
     */
    Bitmap snapshot;
    PreviewControl previewListener;
    /**
     * Rotation passed to CaptureFiles.saveCapture when the capture is saved.
     */
    int imageRotation;
    int orientation;
    private ObjectAnimator fadeAnimator;
    private CameraController cameraController;
    private PreviewView previewView;
    /**
     * Set true only by a successful OpenedEvent and cleared by ClosedEvent and closeCamera; every
     * isOpened guard reads it.
     */
    private boolean cameraOpened;
    private CameraFacing cameraFacing;
    /**
     * Once a failed open sets it, it stays true and silences warnIfNotInitialized.
     */
    private boolean cameraFailed;
    private Size maximumPreviewSize;
    private boolean hasError;
    /**
     * Read at detach and reapplied on the next successful open, like savedExposure; a saved value
     * of 0 is treated as nothing to restore.
     */
    private int savedZoom;
    private boolean superZoomEnabled;
    /**
     * Factor by which onLayout enlarges both children around the centre; 1 means no software zoom.
     */
    private float zoomScale = 1f;
    private PermissionRequester cameraPermissionDialog;
    private boolean capturing;
    private int savedExposure;
    /**
     * Forces onLayout to re-place the children even when the view's own bounds have not changed.
     */
    private boolean layoutPending;
    /**
     * Cached copy of the persisted flag; once it is true, no further preview scale event is sent.
     */
    private boolean scaleReported;
    /**
     * Gates openCamera; set by attach and cleared by detach.
     */
    private boolean attached;

    private ImageView placeholderView;

    public CameraPreview(Context context) {
        super(context);
        init();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CameraPreview(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        // In the layout editor no camera views are created, and onLayout returns early for the
        // same reason.
        if (isInEditMode()) {
            return;
        }

        previewView = new TexturePreviewView(getContext());
        addView(previewView.getView());

        // Added after the preview, so it draws on top of it.
        pictureView = new ImageView(getContext());
        addView(pictureView);

        scaleReported = MirrorApp.loadPackageInfo().isPreviewScaleReported();
    }

    // Fits the preview to the camera's aspect ratio and enlarges it by the super zoom factor.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (isInEditMode()) {
            return;
        }

        // A pass with unchanged bounds still runs when a zoom change or a newly opened camera has
        // set layoutPending.
        if (!changed && !layoutPending) {
            return;
        }

        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }

        int w = r - l;
        int h = b - t;

        Size cameraSize = cameraController != null ? cameraController.getPreviewSize() : null;
        int cw;
        int ch;

        if (cameraSize != null) {
            // The camera size is applied with its dimensions crossed: the height pairs with the
            // view width and the width with the view height.
            ch = cameraSize.getHeight();
            cw = cameraSize.getWidth();

            if (!scaleReported) {
                // Example: a 1080x1920 view with height 720 and width 1280 gives 1.5 on both axes,
                // logged as "1.5".
                double scaleX = (double) w / ch;
                double scaleY = (double) h / cw;
                String scale = String.valueOf(Math.max(scaleX, scaleY));
                MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.previewScale(scale));
                MirrorApp.loadPackageInfo().setPreviewScaleReported(true);
                scaleReported = true;
            }
        } else {
            // Without a preview size the camera is treated as matching the view, which sends it to
            // the else branch with drawHeight equal to h and vOfs 0, filling the view exactly.
            cw = h;
            ch = w;
        }

        // Cross-multiplied aspect test that picks which axis overflows so the preview crop-fills
        // the view. Example: a 1080x1920 view with camera width 1440 and height 1080 gives 1555200
        // < 2073600, so the drawn width becomes 1440, centred from -180 to 1260.
        if (w * cw < h * ch) {
            int drawWidth = ch * h / cw;
            int hOfs = (w - drawWidth) / 2;
            int leftOfs = drawWidth / 2;
            int rightOfs = (w + drawWidth) / 2;
            // Zoom grows each side by half the drawn size times (zoomScale - 1), keeping the
            // centre fixed. With zoomScale 2 the example becomes -900..1980 horizontally and
            // -960..2880 vertically, twice the size in both axes.
            int realleftOfs = (int) (leftOfs * (zoomScale - 1));
            int realrightOfs = (int) (leftOfs * (zoomScale - 1));
            int vertOfs = (int) (h / 2 * (zoomScale - 1));

            previewView.getView().layout(
                    hOfs - realleftOfs,
                    -vertOfs,
                    rightOfs + realrightOfs,
                    h + vertOfs);
            pictureView.layout(
                    hOfs - realleftOfs,
                    -vertOfs,
                    rightOfs + realrightOfs,
                    h + vertOfs);
        } else {
            // Here the height overflows instead. Equal ratios land here too: a 1080x1920 view with
            // a 1280x720 camera gives drawHeight 1920 and vOfs 0.
            int drawHeight = cw * w / ch;
            int vOfs = (h - drawHeight) / 2;
            int topOfs = drawHeight / 2;
            int bottomOfs = (h + drawHeight) / 2;
            int horzOfs = (int) (w / 2 * (zoomScale - 1));
            int realtopOfs = (int) (topOfs * (zoomScale - 1));
            int realbottomOfs = (int) (topOfs * (zoomScale - 1));

            previewView.getView().layout(
                    -horzOfs,
                    vOfs - realtopOfs,
                    w + horzOfs,
                    bottomOfs + realbottomOfs);
            pictureView.layout(
                    -horzOfs,
                    vOfs - realtopOfs,
                    w + horzOfs,
                    bottomOfs + realbottomOfs);

        }

        // Cleared only after a full pass; the early returns above leave it set for the next one.
        layoutPending = false;
    }

    public void setIsFrontCamera(boolean frontCamera) {
        this.cameraFacing = frontCamera ? CameraFacing.FRONT : CameraFacing.BACK;
    }

    public void setPreviewListener(PreviewControl previewListener) {
        this.previewListener = previewListener;
    }

    public void setMaximumPreviewSize(Size maximumPreviewSize) {
        this.maximumPreviewSize = maximumPreviewSize;
    }

    public void takePicture() {
        if (!isOpened()) {
            warnIfNotInitialized("takePicture");
            return;
        }
        // The picture arrives later as a PictureTakenEvent; capturing stays true until
        // resumePreview or a close clears it.
        capturing = true;
        cameraController.takeSnapshot();
    }

    public void saveImage(Activity currentActivity) {
        if (!isOpened()) {
            warnIfNotInitialized("saveImgAskingPermission");
            return;
        }
        // Asks for storage permission with request code 1; the outcome goes to a ReloadListener
        // that receives this preview.
        RatingDialogBuilder builder = new RatingDialogBuilder(currentActivity,
                PlatformSpecific.getInstance().getStorage(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.setRequestCode(1);
        builder.setMessage(R.string.storage_permission_dialog_text);
        builder.setListener(new ReloadListener(this));
        builder.build().request();
    }

    final void notifyImageSaved() {
        // Any failure while saving is logged and swallowed, and the listener only hears of a saved
        // path when one is returned.
        try {
            String savedFilePath = CaptureFiles.saveCapture(getContext(), imageRotation);
            if (savedFilePath != null && previewListener != null) {
                previewListener.onColorEffectChanged(savedFilePath);
            }
        } catch (Exception e) {
            MirrorApp.getLoggerFactory().logError("Save file", e);
        }
    }

    public void resumePreview() {
        if (!isOpened()) {
            warnIfNotInitialized("resumePreview");
            return;
        }
        // Clears the snapshot and any running animation before the live preview restarts.
        resetPreview();
        cameraController.startPreview();
        capturing = false;
        if (previewListener != null) {
            previewListener.onCaptureStop();
        }
    }

    public void attach(Activity activity) {
        MirrorApp.getLoggerFactory().logMessage("Attach preview");
        // attached must be set before the permission request, because openCamera returns early
        // while it is false.
        attached = true;
        // Registered first so the controller's ready and opened events reach the handlers below.
        EventBus.getDefault().register(this);

        requestCameraPermission(activity);

        pictureView.setVisibility(View.GONE);


        // previewView is null when init skipped setup in edit mode.
        if (previewView == null || !(previewView instanceof TexturePreviewView)) {
            return;
        }
        TexturePreviewView preview = (TexturePreviewView) this.previewView;

        final SurfaceTexture texture = preview.getSurfaceTexture();
        if (texture != null) {
            try {
                // Paints the existing texture black before the camera reopens; a failure here is
                // only logged.
                clearTexture(texture);
            } catch (Exception e) {
                PlatformSpecific.getInstance().getStorage().logException(e);
            }
        }


    }

    public void detach() {
        MirrorApp.getLoggerFactory().logMessage("Detach preview");

        attached = false;

        // Zoom and exposure are read before closeCamera, which drops the controller and makes
        // these getters return fallbacks.
        if (cameraOpened) {
            if (supportsZoom()) {
                savedZoom = getZoomLevel();
            }

            if (supportsExposure()) {
                savedExposure = getExposureProgress();
            }
        }

        closeCamera();
        EventBus.getDefault().unregister(this);
    }

    final void openCamera() {
        // Does nothing before attach or while a controller already exists, so repeated calls start
        // at most one session.
        if (!attached) {
            return;
        }

        if (cameraController != null) {
            return;
        }

        cameraController = new CameraController(FocusMode.OFF, null, true, false);
        cameraController.setMirror(false);
        CameraCriteria sessionConfig = new CameraCriteria.Builder()
                .facing(cameraFacing)
                .exactMatch(false)
                .maxPreviewSize(maximumPreviewSize)
                .build();
        cameraController.setQuality(1);
        // Completion comes back asynchronously through the ControllerReadyEvent and OpenedEvent
        // handlers below.
        cameraController.start(CameraEngine.getInstance(getContext(), CameraEngine.EngineId.CLASSIC), sessionConfig);
        // Only off and torch are offered as preferred flash modes.
        ArrayList<FlashMode> flashModes = new ArrayList<>();
        flashModes.add(FlashMode.OFF);
        flashModes.add(FlashMode.TORCH);
        cameraController.getEngine().setPreferredFlashModes(flashModes);
        cameraController.getEngine().setDebug(false);
    }

    private void requestCameraPermission(Activity currentActivity) {
        // Built once, with the activity and ActivityFinisher from the first call; later calls
        // reuse it and do not pass their activity argument to it.
        if (cameraPermissionDialog == null) {
            ActivityFinisher callbacks = new ActivityFinisher(this, currentActivity);
            RatingDialogBuilder builder = new RatingDialogBuilder(currentActivity,
                    PlatformSpecific.getInstance().getStorage(),
                    Manifest.permission.CAMERA);
            cameraPermissionDialog = builder.setRequestCode(0)
                    .setMessage(R.string.camera_permission_dialog_text)
                    .setRequired(true)
                    .setListener(callbacks)
                    .build();
        }

        cameraPermissionDialog.request();
    }

    private void closeCamera() {
        resetPreview();
        if (previewListener != null) {
            previewListener.onCameraOpen();
        }
        if (cameraController != null) {
            // cameraController becomes null only when close and release both return; if either
            // throws, the error goes through logError, which also sets hasError.
            try {
                previewView.setStateCallback(null);
                cameraController.close();
                cameraController.release();
                cameraController = null;
            } catch (Exception e) {
                logError("Exception closing camera", e);
            }
        }
        // detach unregisters before the engine's closed event arrives, so the state it would clear
        // is cleared here.
        cameraOpened = false;
        capturing = false;
    }

    // Zooms on devices without camera zoom by enlarging the preview views beyond
    // the bounds, which crops the camera output and gives a low quality zoom.
    public void setSuperZoom(int zoomLevel) {
        if (!isOpened()) {
            warnIfNotInitialized("setSuperZoom");
            return;
        }
        // The level is used as the scale directly, with no clamping, unlike the 1 to 4 range that
        // setZoom applies.
        zoomScale = zoomLevel;
        layoutPending = true;
        requestLayout();
        notifyZoomChanged();
    }

    public boolean supportsZoom() {
        // Each guarded method below reports through warnIfNotInitialized and returns a fallback
        // while the camera is not open; here the fallback is false.
        if (!isOpened()) {
            warnIfNotInitialized("supportsZoom");
            return false;
        }
        return cameraController.supportsZoom();
    }

    public void setZoom(int zoom) {
        if (!isOpened()) {
            warnIfNotInitialized("setZoom");
            return;
        }

        if (superZoomEnabled) {
            // zoom / 10 is integer division, so the scale moves in steps of about 0.27 per ten
            // units: 50 gives (5 + 1) * 0.2727 + 1 = 2.636, 100 gives 4.0, and any zoom of 1 or
            // less gives 1.
            float newZoomScale = zoom > 1 ? Math.min(4f, Math.max(1f, (zoom / 10 + 1) * 0.27272728F + 1f)) : 1f;
            // An unchanged scale skips both the relayout and the listener call.
            if (newZoomScale == zoomScale) {
                return;
            }
            zoomScale = newZoomScale;
            layoutPending = true;
            requestLayout();
            notifyZoomChanged();
        } else {
            cameraController.setZoom(zoom);
            notifyZoomChanged();
        }
    }

    public int getZoomLevel() {
        if (!isOpened()) {
            warnIfNotInitialized("getZoomLevel");
            return 1;
        }

        if (superZoomEnabled) {
            // Maps the 1 to 4 scale back onto 0 to 100 by truncation. A scale of 2.636 gives 54,
            // which setZoom turns back into 2.636, so the value saved at detach restores the same
            // scale.
            return (int) ((zoomScale - 1f) / 3f * 100f);
        } else {
            return cameraController.getZoom();
        }
    }

    private void notifyZoomChanged() {
        if (previewListener != null) {
            float normalizedValue;
            if (superZoomEnabled) {
                // Software zoom: the factor is the scale itself, e.g. 2.64 for "2.6x".
                normalizedValue = zoomScale;
            } else {
                normalizedValue = cameraController.getZoomFactor() * zoomScale;
            }
            // Rounded half up to one decimal; for example, a factor of 1.25 is reported as 1.3.
            BigDecimal decimal = BigDecimal.valueOf((double) normalizedValue).setScale(1, BigDecimal.ROUND_HALF_UP);
            previewListener.onZoomChanged(decimal.floatValue());
        }
    }

    public void enableSuperZoom() {
        this.superZoomEnabled = true;
    }

    public void setZoom(CameraController.ZoomStep level) {
        if (!isOpened()) {
            warnIfNotInitialized("setZoom");
            return;
        }

        cameraController.stepZoom(level);
    }

    public boolean supportsExposure() {
        if (!isOpened()) {
            warnIfNotInitialized("supportsExposure");
            return false;
        }
        return cameraController.supportsExposure();
    }

    public void setExposureProgress(int exposureProgress) {
        if (!isOpened()) {
            warnIfNotInitialized("setExposureProgress");
            return;
        }

        cameraController.setExposure(exposureProgress);
        if (previewListener != null) {
            // The listener gets the controller's EV value for the new setting, not the raw
            // progress.
            float normalizedValue = cameraController.getExposureEv();
            previewListener.onExposureChanged(normalizedValue);
        }
    }

    public int getExposureProgress() {
        if (!isOpened()) {
            warnIfNotInitialized("getExposureProgress");
            return 0;
        }
        return cameraController.getExposure();
    }

    public boolean supportsColorEffects() {
        if (!isOpened()) {
            warnIfNotInitialized("supportsColorEffects");
            return false;
        }
        return cameraController.supportsColorEffects();
    }

    public List<String> getColorEffects() {
        if (!isOpened()) {
            warnIfNotInitialized("getColorEffects");
            return new ArrayList<>();
        }
        // Sorted in place with NoneFirstComparator, and that same list is then returned.
        List<String> result = cameraController.getColorEffects();
        Collections.sort(result, new NoneFirstComparator());
        return result;
    }

    public void setColorEffect(String colorEffect) {
        if (!isOpened()) {
            warnIfNotInitialized("setColorEffect");
            return;
        }
        cameraController.setColorEffect(colorEffect);
    }

    public void setCurrentFlashMode(FlashMode mode) {
        if (!isOpened()) {
            warnIfNotInitialized("setCurrentFlashMode");
            return;
        }

        cameraController.setFlashMode(mode);
    }

    public void animateSnapshotFrom(View photoButton, boolean resumeOnEnd) {
        // There is nothing to animate until a snapshot has been decoded.
        if (snapshot == null) {
            return;
        }
        Rect buttonRectOnScreen = new Rect();
        Point contentOffset = new Point();
        photoButton.getGlobalVisibleRect(buttonRectOnScreen, contentOffset);

        pictureView.setScaleX(1f);
        pictureView.setScaleY(1f);
        pictureView.setAlpha(1f);
        // Pivots on the button's centre so the snapshot shrinks toward it; with resumeOnEnd, the Y
        // pivot is shifted up by the offset that getGlobalVisibleRect reported.
        pictureView.setPivotX(buttonRectOnScreen.centerX());
        if (resumeOnEnd) {
            pictureView.setPivotY(buttonRectOnScreen.centerY() - contentOffset.y);
        } else {
            pictureView.setPivotY(buttonRectOnScreen.centerY());
        }

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0);
        // Kept in fadeAnimator so resetPreview can cancel it. Over 400 ms the view scales to zero
        // and fades out, and the listener then either resumes the preview or restores the scale.
        fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(pictureView, scaleX, scaleY, alpha);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.setDuration(400);
        fadeAnimator.addListener(new PreviewAnimatorListener(this, resumeOnEnd));
        fadeAnimator.start();
    }

    final void resetPreview() {
        pictureView.setVisibility(View.GONE);
        // The image is removed from the view before the bitmap is recycled, so the view is not
        // left holding a recycled bitmap.
        pictureView.setImageBitmap(null);
        if (snapshot != null) {
            snapshot.recycle();
            snapshot = null;
        }
        if (fadeAnimator != null) {
            if (fadeAnimator.isRunning()) {
                fadeAnimator.cancel();
            }
            fadeAnimator = null;
        }
    }

    public boolean isOpened() {
        return cameraOpened;
    }

    public boolean isCapturing() {
        // capturing no longer counts once the camera is closed.
        return cameraOpened && capturing;
    }

    public boolean hasFailed() {
        return hasError;
    }

    public boolean isAttached() {
        return attached;
    }

    private void warnIfNotInitialized(String method) {
        // After cameraFailed is set, calls on the unopened camera are no longer reported or
        // logged.
        if (!cameraFailed) {
            String message = method + " while camera is not initialized";
            ErrorReporter.reportError("Preview", message);
            LOG.debug(message);
        }
    }

    public void setOrientation(int currentOrientation) {
        this.orientation = currentOrientation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraController.ControllerReadyEvent event) {
        // Hands the preview view to the controller only when event.isFor accepts the current controller.
        if (event.isFor(cameraController)) {
            List<PreviewView> viewList = new LinkedList<>();
            viewList.add(previewView);
            cameraController.open(viewList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEngine.ClosedEvent event) {
        cameraOpened = false;
        capturing = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEngine.OpenedEvent event) {
        boolean success;
        if (event.error == null) {
            // cameraOpened is set first so the guarded supportsZoom, setZoom and exposure calls
            // below go through.
            cameraOpened = true;
            capturing = false;
            // Makes onLayout re-fit the children to the preview size that is now known.
            layoutPending = true;
            success = true;
            requestLayout();
            cameraController.startPreview();
            if (supportsZoom() && savedZoom != 0) {
                setZoom(savedZoom);
            }

            if (supportsExposure() && savedExposure != 0) {
                setExposureProgress(savedExposure);
            }
        } else {
            success = false;
            cameraFailed = true;
            logError("Exception opening camera", event.error);
        }
        if (previewListener != null) {
            // The listener gets onLightToggled with the outcome on both paths.
            previewListener.onLightToggled(success);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraController.NoSuchCameraEvent event) {
        // A missing reason is logged as "No camera"; the listener then receives
        // onLightToggled(false), as after a failed open.
        if (event.reason == null) {
            logError("Exception in camera selection", new RuntimeException("No camera"));
        } else {
            logError("Exception in camera selection", new RuntimeException(event.reason));
        }

        if (previewListener != null) {
            previewListener.onLightToggled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEngine.CameraTwoGenericEvent event) {
        // Only the event's class name is logged, wrapped in a RuntimeException.
        logError("Exception in CameraEngine2", new RuntimeException(event.getClass().getSimpleName()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEngine.DeepImpactEvent event) {
        logError("Exception in CameraEngine", event.error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEngine.PictureTakenEvent event) {
        if (event.error == null) {
            // Display it
            if (placeholderView != null) {
                placeholderView.setVisibility(View.INVISIBLE);
            }
            // Decoding is handed to PreviewDecodeTask, together with this preview and the event.
            PreviewDecodeTask task = new PreviewDecodeTask(this, event);
            task.execute();
        } else {
            logError("Exception taking preview", event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEngine.CameraDescriptorsEvent event) {
        // A successful descriptor load needs no action here.
        if (event.error != null) {
            logError("Failed to load camera descriptors", event.error);
            if (previewListener != null) {
                previewListener.onLightToggled(false);
            }
        }
    }

    void logError(String message, Throwable error) {
        ErrorReporter.reportError("Preview", message);
        // hasError stays true from here on, and hasFailed returns it.
        hasError = true;
        if (error == null) {
            // A null error is replaced by a placeholder exception, so the logger always receives a
            // throwable.
            MirrorApp.getLoggerFactory().logError(message, new RuntimeException("Undefined"));
        } else {
            MirrorApp.getLoggerFactory().logError(message, error);
        }

        if (previewListener != null) {
            // Every logged error also calls onCaptureStart on the listener.
            previewListener.onCaptureStart();
        }
    }

    public void takePictureToFile(String file) {
        // There is no isOpened guard here, so cameraController must be non-null.
        cameraController.startRecording(file, com.camera.api.capture.FrameWriter.OutputFormat.JPEG);
    }

    public void stopEngine() {
        // Requires a non-null cameraController, like takePictureToFile.
        cameraController.stopRecording();
    }

    final void resetScale() {
        pictureView.setScaleX(1f);
        pictureView.setScaleY(1f);
        pictureView.setAlpha(1f);
        // Used after a shrink animation that did not resume the preview; the pivot returns to the
        // top-left and visibility is left as it was.
        pictureView.setPivotX(0);
        pictureView.setPivotY(0);
    }

    // Fills the texture with opaque black through a short-lived EGL context.
    private void clearTexture(SurfaceTexture texture) {
        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // The default display is initialised for this call only and terminated at the end.
        egl10.eglInitialize(display, null);

        final int numBits = 8;
        int[] attribList = new int[]{
                EGL10.EGL_RED_SIZE, numBits,
                EGL10.EGL_GREEN_SIZE, numBits,
                EGL10.EGL_BLUE_SIZE, numBits,
                EGL10.EGL_ALPHA_SIZE, numBits,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE, 0,
                EGL10.EGL_NONE
        };

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only the first matching config is used.
        egl10.eglChooseConfig(display, attribList, configs, configs.length, numConfigs);
        EGLConfig config = configs[0];
        EGLContext context = egl10.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        });

        EGLSurface eglSurface = egl10.eglCreateWindowSurface(display, config, texture, new int[]{
                EGL10.EGL_NONE
        });

        // Binding the window surface makes the clear and swap below draw straight into the
        // texture.
        egl10.eglMakeCurrent(display, eglSurface, eglSurface, context);

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);

        egl10.eglSwapBuffers(display, eglSurface);

        // Teardown runs surface, unbind, context, then display, so no EGL surface stays connected
        // to the texture afterwards.
        egl10.eglDestroySurface(display, eglSurface);
        egl10.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl10.eglDestroyContext(display, context);
        egl10.eglTerminate(display);
    }
}
