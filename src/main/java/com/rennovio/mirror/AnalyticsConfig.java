package com.rennovio.mirror;

import com.fentedex.foundation.android.f.a.LaunchKeys;

/**
 * Supplies the keys for the launch count and thrown exceptions
 */
class AnalyticsConfig implements LaunchKeys {
    /**
     * Returned from MirrorApp.createReportingStrategy.
     */
    final MirrorApp app;

    /**
     * Sets up the app config variables
     *
     * @param app unused
     */
    AnalyticsConfig(MirrorApp app) {
        this.app = app;
    }

    /**
     * @return "FULL_LAUNCH_COUNT"
     */
    @Override
    public String launchCountKey() {
        // Each call returns the same constant key.
        return "FULL_LAUNCH_COUNT";
    }

    /**
     * @return "exception_thrown"
     */
    @Override
    public String exceptionKey() {
        return "exception_thrown";
    }
}
