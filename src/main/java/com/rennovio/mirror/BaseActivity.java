/*
 * Base for the app's activities. It reports each start and stop to the MirrorApp singleton, sends
 * screen-view analytics tagged with landscape or not, and can force the window to full brightness.
 * Start and stop reporting happens on its own; subclasses call trackScreen or trackScreenEvent
 * themselves.
 */
package com.rennovio.mirror;

import android.content.res.Configuration;
import android.view.WindowManager;

import com.rennovio.mirror.core.AnalyticsEvents;

public abstract class BaseActivity extends com.fentedex.foundation.android.activity.BaseActivity {

    @Override
    protected void onStart() {
        super.onStart();
        MirrorApp.getInstance().activityStarted(this);
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop(), while onStart reports the start only after
        // super.onStart() has run.
        MirrorApp.getInstance().activityStopped(this);
        super.onStop();
    }

    protected void trackScreen(String screen) {
        // Only landscape counts as sideways, so portrait and undefined orientations both send
        // false.
        final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        trackScreenEvent(screen, isLandscape);
    }
    protected void trackScreenEvent(String screen, boolean isLandscape) {
        MirrorApp.getInstance().sendEvent(AnalyticsEvents.screenView(screen, isLandscape));
    }

    /**
     * Brightness 1.0 is the maximum. The flags turn the screen on, show the window over the
     * keyguard and dismiss it, and hide the status bar. The attributes are written back so the
     * brightness change takes effect.
     */
    protected void enableFullBrightness() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                     | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                     | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                     | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setAttributes(params);
    }
}
