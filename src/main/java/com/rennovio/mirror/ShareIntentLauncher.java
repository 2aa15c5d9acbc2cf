package com.rennovio.mirror;

import android.content.Intent;

import com.fentedex.foundation.android.userinteraction.RatingPolicy;

/**
 * Rating policy for the camera activity that never uses restricted mode
 */
class ShareIntentLauncher extends RatingPolicy {
    final CameraActivity owner;

    /**
     * Passes the rating settings to the base policy.
     *
     * @param owner           the camera activity
     * @param emailIntent     passed to the base policy
     * @param themeId         passed to the base policy
     * @param emailIfLessThan passed to the base policy
     * @param isTranslucent   passed to the base policy
     */
    ShareIntentLauncher(CameraActivity owner, Intent emailIntent, int themeId, String emailIfLessThan, boolean isTranslucent) {
        // Rating arguments are passed through unchanged.
        super(emailIntent, themeId, emailIfLessThan, isTranslucent);
        this.owner = owner;
    }

    /**
     * @return false
     */
    @Override
    protected boolean isRestrictedMode() {
        // The base policy never runs in restricted mode for this activity.
        return false;
    }
}
