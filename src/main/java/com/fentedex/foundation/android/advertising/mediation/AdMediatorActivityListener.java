package com.fentedex.foundation.android.advertising.mediation;

import com.fentedex.foundation.android.ForegroundStateTracker;
import com.fentedex.foundation.android.advertising.support.AdViewHelper;

/**
 * Hears the app's foreground changes and pauses or resumes the ads' web views with them.
 */
class AdMediatorActivityListener implements Runnable {
    @Override
    public void run() {
        AdViewHelper.onAppVisibilityChanged(ForegroundStateTracker.isVisible());
    }
}
