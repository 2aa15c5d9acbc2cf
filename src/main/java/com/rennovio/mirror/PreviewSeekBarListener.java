/*
 * Forwards the seek bar's end-of-drag and progress events to the host's zoom handlers, which
 * decide whether to zoom or fade the bar. Start-of-drag events are ignored.
 */
package com.rennovio.mirror;

import android.widget.SeekBar;

/**
 * Listener to zoom seek bar.
 */
class PreviewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CameraActivity host;

    PreviewSeekBarListener(CameraActivity host) {
        this.host = host;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        host.onZoomBarChanged(seekBar);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        host.onZoomProgressChanged(seekBar, progress, fromUser);
    }
}
