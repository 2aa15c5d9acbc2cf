package com.rennovio.mirror;

/**
 * Moves the preview and the seek bar to the playback position unless the user is scrubbing
 */
class PreviewSeekListener implements com.rennovio.mirror.tilt.OnPositionListener {
    final AppearanceReviewActivity owner;

    /**
     * @param owner the activity
     */
    PreviewSeekListener(AppearanceReviewActivity owner) {
        this.owner = owner;
    }

    /**
     * Runs the jump to the appropriate location
     *
     * @param position the position to jump to
     */
    @Override
    public void onPositionChanged(int position) {
        // previewReady is true while the user drags the seek bar, so playback does not move the
        // preview or the bar under the finger.
        if (!owner.previewReady) {
            owner.previewImage.showFrame(position);
            owner.seekBar.setProgress(position);
        }
    }
}
