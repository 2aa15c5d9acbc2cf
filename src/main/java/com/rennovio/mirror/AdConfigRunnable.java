package com.rennovio.mirror;

/**
 * Configures the activity's ads once its content has been laid out.
 */
class AdConfigRunnable implements Runnable {
    final BaseAdActivity activity;

    AdConfigRunnable(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.configureAds();
    }
}
