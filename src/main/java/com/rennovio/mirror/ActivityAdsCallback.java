package com.rennovio.mirror;

import android.content.Context;

/**
 * Upgrade listener that notifies the owning activity
 */
class ActivityAdsCallback extends com.rennovio.mirror.billing.UpgradeListener {
    /**
     * Notified through onAdReady whenever prepareUpgrade is called.
     */
    final BaseMirrorActivity activity;

    /**
     * The activity can also serve as the context.
     */
    ActivityAdsCallback(BaseMirrorActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Calls {@link BaseMirrorActivity#onAdReady()}
     */
    @Override
    protected void prepareUpgrade() {
        activity.onAdReady();
    }

}
