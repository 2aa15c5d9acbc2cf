package com.rennovio.mirror;

import android.widget.SeekBar;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * Tracks scrub distance for logging.  It also jumps the playback
 * to the chosen place in the movie when the user lifts their finger
 */
class ScrubListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Bar position when the current drag started.
     */
    private int startProgress;
    /**
     * Last position seen from any source; the next user change is measured from it.
     */
    private int lastProgress;
    /**
     * Once set, no further significant scrub event is logged by this listener.
     */
    private boolean scrubReported;

    final AppearanceReviewActivity owner;

    /**
     * @param owner the activity
     */
    ScrubListener(AppearanceReviewActivity owner) {
        this.owner = owner;
    }

    /**
     * Tracks total progress made
     *
     * @param seekBar  the progress bar action
     * @param progress the progress on the progressbar
     * @param fromUser true if from a user interaction vs playback
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags move the preview and add to the scrub total.
        if (fromUser) {
            owner.previewImage.showFrame(progress);
            // Absolute distances add up. Example: 10 to 30 to 20 adds 20 + 10 = 30.
            owner.progress += Math.abs(lastProgress - progress);
        }
        lastProgress = progress;
    }

    /**
     * Initializes the tracking flags
     *
     * @param seekBar the progress bar action
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops playback position updates from moving the bar during the drag.
        owner.previewReady = true;
        startProgress = seekBar.getProgress();
    }

    /**
     * Jumps to the correct frame of the video and logs a scrub over half of the bar once
     *
     * @param seekBar the progress bar action
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.previewReady = false;
        if (owner.tiltTracker != null) {
            // Without tilt playback (no gyroscope) there is no tilt position to move, but the scrub is
            // still measured.
            owner.tiltTracker.setIndex(seekBar.getProgress());
        }
        // Signed distance, so only forward scrubs can count. Example: max 1000, start 200, release
        // 800 gives 60%, which logs.
        double distance = seekBar.getProgress() - startProgress;
        // With a max of 0 the double division gives infinity or NaN instead of throwing.
        double percentageTraveled = 100 * distance / seekBar.getMax();
        if (!scrubReported && percentageTraveled > 50) {
            scrubReported = true;
            PlatformSpecific.getInstance().getStorage().logEvent(AnalyticsEvents.SLIDE_SIGNIFICANT);
        }
    }
}
