/*
 * Records a burst of front-camera frames, then lets the user scrub through them as still images.
 * Camera readiness arrives through PreviewControl callbacks. A tap starts capture into the capture
 * directory, and each FrameWriter.FinishedEvent counts a frame until 200 of them stop it.
 * PictureReadyEvent then swaps the live CameraPreview for a RecordedFrameView fed with the saved
 * files, sets up the seek bar and, on devices with a gyroscope, starts a TiltTracker. Timed
 * analytics events are started and ended around each stage, with their tokens held in fields and
 * ended together on pause.
 */
package com.rennovio.mirror;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.camera.api.capture.FrameWriter;
import com.camera.api.size.Size;
import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.CaptureFiles;
import com.rennovio.mirror.core.MirrorSettings;
import com.rennovio.mirror.tilt.TiltTracker;
import com.fentedex.foundation.android.userinteraction.support.FeedbackType;
import com.fentedex.foundation.android.userinteraction.support.IntentUtils;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppearanceReviewActivity extends BaseActivity implements PreviewControl {

    /**
     * Set true only by onLightToggled(true) and never cleared. Until then onStartRecordClick
     * ignores every tap.
     */
    private boolean isRecording;
    /**
     * Set by startPlayback once frames are loaded. It switches onResume, onPause, onStop and
     * onHowToClick from their capture-stage behaviour to their review-stage behaviour.
     */
    private boolean filesLoaded;
    /**
     * Counts FrameWriter.FinishedEvent since the last reset. Capture stops at 200, and onStop uses
     * the count as the denominator of the viewed percentage.
     */
    private int frameCount;
    /**
     * True from the tap that starts capture until a tap, the 200th frame or onPause stops it.
     */
    private boolean recording;

    @Bind(R.id.preview)
    protected CameraPreview preview;

    @Bind(R.id.start_record)
    protected ImageButton startRecordButton;

    @Bind(R.id.preview_image)
    protected RecordedFrameView previewImage;

    @Bind(R.id.howto)
    protected ImageView howToImage;

    @Bind(R.id.background)
    protected View backgroundView;

    @Bind(R.id.button_back)
    protected ImageView backButton;

    @Bind(R.id.button_feedback)
    protected ImageView feedbackButton;

    @Bind(R.id.buttons_container)
    protected LinearLayout buttonsContainer;

    @Bind(R.id.seek_bar)
    protected SeekBar seekBar;

    /**
     * Created only in startPlayback, and only on devices with a gyroscope, so every use checks for
     * null.
     */
    TiltTracker tiltTracker;
    boolean previewReady;
    /**
     * onStop divides this by frameCount to log how far through the frames the user got; no method
     * of this class writes it.
     */
    long progress;

    /**
     * Each token is the same event object passed to acquireHandle, kept so that exactly that timed
     * event can be ended later.
     */
    private AnalyticsEvent recordStartToken;
    private AnalyticsEvent howToToken;
    private AnalyticsEvent recordingToken;
    private AnalyticsEvent recordedToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appearance_review);
        ButterKnife.bind(this);

        enableFullBrightness();
        // Caps the preview resolution at 720x480 and selects the front camera before onResume
        // attaches the preview.
        preview.setMaximumPreviewSize(new Size(720, 480));
        preview.setIsFrontCamera(true);
        // Readiness and failure reach this activity as onLightToggled.
        preview.setPreviewListener(this);

        seekBar.setOnSeekBarChangeListener(new ScrubListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers for FrameWriter events delivered on the main thread. onPause unregisters, so
        // events arrive only while the activity is resumed.
        EventBus.getDefault().register(this);

        // preview is null once PictureReadyEvent has run, so it is attached only during the
        // capture stage.
        if (preview != null) {
            preview.attach(this);
        }

        // In review, only tilt tracking resumes. Before capture, the intro background, how-to
        // overlay and start button are restored and the intro timed event begins.
        if (filesLoaded) {
            if (tiltTracker != null) {
                tiltTracker.start();
            }
        } else {
            backgroundView.setVisibility(View.VISIBLE);
            howToImage.setVisibility(View.VISIBLE);
            startRecordButton.setImageResource(R.drawable.button_start);
            recordStartToken = acquireHandle(AnalyticsEvents.appearanceIntro());
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);

        // Leaving mid-capture stops the engine and zeroes the count, so the next capture counts
        // from 0.
        if (recording) {
            stopRecording();
            frameCount = 0;
            recording = false;
        }
        if (preview != null) {
            preview.detach();
        }
        if (filesLoaded && tiltTracker != null) {
            tiltTracker.stop();
        }

        // Ends every timed event whose token field is set, whichever stage the activity was in.
        releaseAllHandles();

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (filesLoaded) {
            if (tiltTracker != null) {
                tiltTracker.reportTravel();
            }

            // The guard skips the event when no frames were counted. Example: progress 50 with
            // frameCount 200 gives (50 / 200.0) * 100 = 25.
            if (frameCount != 0) {
                long percent = (long)((progress / (double)frameCount) * 100);
                PlatformSpecific.getInstance().getStorage().logEvent(AnalyticsEvents.appearanceViewed(percent));
            }
        }

        releaseHandleIfSet(recordedToken);
    }

    @Override
    public void onBackPressed() {
        releaseHandle(AnalyticsEvents.APPEARANCE_BACK_PRESSED);

        super.onBackPressed();
    }

    @OnClick(R.id.start_record)
    public void onStartRecordClick() {
        // Taps are ignored until onLightToggled(true) has reported a ready camera.
        if (!isRecording) {
            return;
        }

        // The second tap stops capture and hides the button; only onLightToggled(true) shows it
        // again.
        if (recording) {
            recording = false;
            stopRecording();
            startRecordButton.setVisibility(View.GONE);
        } else {
            // The first tap starts capture, swaps the button to its stop image, hides the intro
            // views and ends the intro timed event.
            recording = true;
            startRecording();
            startRecordButton.setImageResource(R.drawable.button_stop);
            backgroundView.setVisibility(View.GONE);
            howToImage.setVisibility(View.GONE);

            releaseHandleIfSet(recordStartToken);
            recordStartToken = null;
        }
    }

    @OnClick(R.id.howto)
    public void onHowToClick() {
        // After frames are loaded, a tap dismisses the how-to, ends its timed event and reveals
        // the playback controls. Before that, tapping the overlay starts capture unless it is
        // already running.
        if (filesLoaded) {
            howToImage.setVisibility(View.GONE);

            releaseHandleIfSet(howToToken);
            howToToken = null;

            buttonsContainer.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
        } else if (!recording){
            onStartRecordClick();
        }
    }

    @OnClick(R.id.preview_image)
    public void onPreviewImageClick() {
        // Forwards only while the how-to overlay is visible, so tapping the frame dismisses it.
        if (howToImage.getVisibility() == View.VISIBLE) {
            onHowToClick();
        }
    }

    @OnClick(R.id.preview)
    public void onPreviewClick() {
        // Tapping the live preview toggles capture exactly as the record button does.
        onStartRecordClick();
    }

    @OnClick(R.id.button_back)
    public void onBackClick() {
        releaseHandle(AnalyticsEvents.APPEARANCE_BACK_BUTTON);

        finish();
    }

    @OnClick(R.id.button_feedback)
    public void onFeedbackClick() {
        FeedbackType feedbackType = new FeedbackType(
                R.string.mirror_3d_feedback_email_subject,
                R.string.mirror_3d_feedback_email_body);

        // Sends the email to the address held in the loaded settings, with the subject and body
        // string resources.
        IntentUtils.sendFeedbackEmail(this, MirrorApp.loadPackageInfo().getFeedbackEmail(), feedbackType);

        releaseHandle(AnalyticsEvents.APPEARANCE_FEEDBACK);
    }

    @Override
    public void onLightToggled(boolean enabled) {
        // true makes capture available. false shows a dialog that cannot be cancelled, so only its
        // button closes it.
        if (enabled) {
            startRecordButton.setVisibility(View.VISIBLE);
            isRecording = true;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(R.string.camera_error_dialog_title);
            builder.setMessage(R.string.camera_error_message);
            builder.setPositiveButton(R.string.camera_error_dialog_exit, new NoOpDialogListener(this));
            builder.show();
        }
    }

    @Override
    public void onCameraOpen() {

    }

    @Override
    public void onCameraClose() {
    }

    @Override
    public void onCaptureStart() {
    }

    @Override
    public void onCaptureStop() {
    }

    @Override
    public void onColorEffectChanged(String effect) {
        // No-op
    }

    @Override
    public void onZoomChanged(float newZoom) {
        // No-op
    }

    @Override
    public void onExposureChanged(float newExposureCompensation) {
        // No-op
    }

    private void startRecording() {
        // The directory path is read first and its old files are cleared, so the list read on
        // PictureReadyEvent holds only this capture's frames.
        String directory = CaptureFiles.getCaptureDirectory(this);
        CaptureFiles.clearCaptureDirectory(this);
        preview.takePictureToFile(directory);

        recordingToken = acquireHandle(AnalyticsEvents.appearanceRecording());
    }

    private void stopRecording() {
        // Ends the recording timed event and clears its token so releaseAllHandles does not end it
        // again.
        preview.stopEngine();
        releaseHandleIfSet(recordingToken);
        recordingToken = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FrameWriter.PictureReadyEvent event) {
        // The live preview is detached and dropped for good, and the later null checks in onResume
        // and onPause then skip it.
        preview.detach();
        preview.setVisibility(View.GONE);
        preview = null;

        List<File> files = CaptureFiles.getCaptureFileList(this);

        // The view is sized before its files are set, because its matrix uses the size and
        // rotation.
        previewImage.setImageSize(event.size.getWidth(), event.size.getHeight());
        // The writer's format carries the camera's sensor orientation. Turned by it plus the
        // display rotation, then mirrored by the view, a frame stands as the live preview did.
        // Wraps at 360, e.g. 270 + 90 gives 0.
        previewImage.setImageRotation((event.format + getDisplayRotation()) % 360);
        previewImage.setRecordedFiles(files);
        previewImage.setVisibility(View.VISIBLE);

        MirrorSettings preferences = MirrorApp.loadPackageInfo();
        // The review how-to shows only once; the flag is cleared at once, and later visits go
        // straight to the controls.
        if (preferences.shouldShowReviewHowTo()) {
            preferences.setShowReviewHowTo(false);
            howToImage.setVisibility(View.VISIBLE);
            howToImage.setImageResource(R.drawable.appearance_howto2);

            howToToken = acquireHandle(AnalyticsEvents.appearanceHowTo());
        } else {
            buttonsContainer.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
        }

        // One seek step per frame file, or 0 if the list is null.
        seekBar.setMax(files != null ? files.size() : 0);

        startPlayback(files);

        recordedToken = acquireHandle(AnalyticsEvents.appearanceReview());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FrameWriter.FinishedEvent event) {
        // Each finished frame counts toward the limit. The 200th one stops capture through the
        // same toggle as a tap, but only if capture is still running.
        if (++frameCount >= 200) {
            if (recording) {
                onStartRecordClick();
            }
        }
    }

    private int getDisplayRotation() {
        int rotation = 0;
        WindowManager display = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // Maps the Surface rotation constants to degrees; any other value leaves 0.
        switch (display.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0: rotation = 0; break;
            case Surface.ROTATION_90: rotation = 90; break;
            case Surface.ROTATION_180: rotation = 180; break;
            case Surface.ROTATION_270: rotation = 270; break;
        }
        return rotation;
    }

    private void startPlayback(List<File> files) {
        // Set before the tracker starts, so lifecycle methods treat the activity as being in
        // review from here on.
        filesLoaded = true;

        if (MediaUtils.hasGyroscope(this)) {
            // The tracker receives the frame count and a PreviewSeekListener bound to this
            // activity.
            tiltTracker = new TiltTracker(this, files.size(), new PreviewSeekListener(this));
            tiltTracker.start();
        }
    }

    /**
     * Starts a timed event and returns that same event to use as its token for ending it later.
     */
    private AnalyticsEvent acquireHandle(AnalyticsEvent event) {
        PlatformSpecific.getInstance().getStorage().logStartTimedEvent(event);
        return event;
    }

    private void releaseHandleIfSet(AnalyticsEvent handle) {
        if (handle != null) {
            PlatformSpecific.getInstance().getStorage().logEndTimedEvent(handle);
        }
    }

    /**
     * Ends the given event without a null check, so callers pass the fixed event constants.
     */
    private void releaseHandle(AnalyticsEvent handle) {
        PlatformSpecific.getInstance().getStorage().logEndTimedEvent(handle);
    }

    private void releaseAllHandles() {
        releaseHandleIfSet(recordStartToken);
        releaseHandleIfSet(howToToken);
        releaseHandleIfSet(recordingToken);
        releaseHandleIfSet(recordedToken);
    }
}
