package com.rennovio.mirror;

import android.widget.SeekBar;

/**
 * Forwards seek bar changes to the camera activity
 */
class ProgressBarListener implements SeekBar.OnSeekBarChangeListener {
    final CameraActivity owner;

    /**
     * @param owner the activity
     */
    ProgressBarListener(CameraActivity owner) {
        this.owner = owner;
    }

    /**
     * Passes the released seek bar to the activity
     *
     * @param seekBar the seekbar changed
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the position where the finger is released reaches onExposureBarChanged.
        owner.onExposureBarChanged(seekBar);
    }

    /**
     * Does nothing
     *
     * @param seekBar the seekbar changed
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Passes the progress change to the activity
     *
     * @param seekBar  the seekbar changed
     * @param position the new position
     * @param fromUser true if from the user
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        // Also fires for programmatic changes; fromUser tells them apart, and every intermediate
        // position is passed on.
        owner.onExposureProgressChanged(seekBar, position, fromUser);
    }
}
