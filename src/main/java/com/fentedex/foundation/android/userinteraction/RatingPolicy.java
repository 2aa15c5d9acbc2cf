/*
 * Decides whether the rating screen may appear by combining the launch count and exception flag
 * from LaunchState with RatingStore flags and network availability. It also carries the store
 * intent, style, title-bar flag and feedback email that launchIfEligible copies into intent
 * extras. Subclasses can override isEnabled, getThreshold and isRestrictedMode.
 */
package com.fentedex.foundation.android.userinteraction;

import android.content.Intent;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.android.f.a.LaunchState;
import com.fentedex.foundation.android.util.DeviceUtils;

public class RatingPolicy {
    RatingStore conditions;
    final String feedbackEmail;
    private LaunchState usageStats;
    private final boolean useAltThreshold;
    final boolean showTitleBar;
    final int styleId;
    final Intent storeIntent;

    public RatingPolicy(Intent storeIntent, int styleId, String feedbackEmail, boolean useAltThreshold) {
        // Defaults: no title bar, the application's reporting manager as usage source and a fresh
        // RatingStore.
        this(storeIntent, styleId, false, feedbackEmail, BaseApplication.getInstance().getReportingManager(), new RatingStore(), useAltThreshold);
    }

    public RatingPolicy(Intent storeIntent, int styleId, boolean showTitleBar, String feedbackEmail, LaunchState usageStats, RatingStore conditions, boolean useAltThreshold) {
        this.storeIntent = storeIntent;
        this.styleId = styleId;
        this.showTitleBar = showTitleBar;
        this.feedbackEmail = feedbackEmail;
        this.useAltThreshold = useAltThreshold;
        this.usageStats = usageStats;
        this.conditions = conditions;
    }

    public void setConditions(RatingStore conditions) {
        this.conditions = conditions;
    }

    protected boolean isEnabled() {
        return true;
    }

    protected boolean isPromptAllowed() {
        // All must hold: enabled, no recorded exception, screen never shown, not rated, network
        // available.
        return isEnabled() && !this.usageStats.hasExceptionThrown() && !this.conditions.wasRatingScreenShown() && !this.conditions.hasRatedInStore() && isRatingServiceAvailable();
    }

    public boolean shouldShow() {
        boolean show;
        // Both thresholds are 3 in restricted mode, otherwise getThreshold().
        int alternateThreshold = isRestrictedMode() ? 3 : getThreshold();
        int threshold = isRestrictedMode() ? 3 : getThreshold();
        int launchCount = this.usageStats.getLaunchCount();
        boolean eligible = isPromptAllowed();
        if (this.useAltThreshold) {
            boolean reached = eligible && launchCount >= alternateThreshold;
            // Restricted mode ignores eligibility and shows on launches 1, 4, 7 and so on (count %
            // 3 == 1); otherwise, with the default 4, launch 3 gives false and launch 4 or later
            // gives true if eligible.
            show = isRestrictedMode() ? launchCount % alternateThreshold == 1 : reached;
        } else {
            boolean reached = eligible && launchCount >= threshold;
            show = isRestrictedMode() ? launchCount % threshold == 1 : reached;
        }
        return show;
    }

    protected int getThreshold() {
        return 4;
    }

    protected boolean isRestrictedMode() {
        return false;
    }

    private boolean isRatingServiceAvailable() {
        return DeviceUtils.isNetworkAvailable();
    }
}
