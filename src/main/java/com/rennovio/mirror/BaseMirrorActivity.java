package com.rennovio.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.fentedex.foundation.android.market.InAppPurchaseBehavior;
import com.fentedex.foundation.billing.core.AdHelper;

/**
 * Base class for Full Mirror Activity - sets up the purchase helper and hides the status bar.
 */
public abstract class BaseMirrorActivity extends BaseActivity {
    protected InAppPurchaseBehavior helper;

    /**
     * Sets up the purchase helper and makes the window full screen
     *
     * @param savedInstanceState the bundle to reload this activity at a certain step
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before content is set, so subclasses set their content
        // after this onCreate.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Needs the settings from MirrorApp.onCreate, which are null before it runs.
        helper = new com.rennovio.mirror.billing.AdsDisabledEvent(
                new com.rennovio.mirror.billing.PreferenceBridge(MirrorApp.loadPackageInfo()));
        // The activity serves as both the callback owner and its context.
        helper.attach(this, new ActivityAdsCallback(this, this));
    }

    /**
     * Detaches the purchase helper
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after the base activity's own teardown.
        helper.detach();
    }

    /**
     * Passes the activity result to the purchase helper
     *
     * @param newIntent the result data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent newIntent) {
        super.onActivityResult(requestCode, resultCode, newIntent);
        // Every result reaches the helper after base handling, whatever the request code.
        helper.handleResult(requestCode, resultCode, newIntent);
    }

    /**
     * Logs the purchase start and hands over to the purchase helper
     */
    protected void refreshAd() {
        MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.PURCHASE_INITIATED);
        helper.refresh();
    }

    /**
     * @return the availability state reported by the purchase helper
     */
    protected boolean isAdLoaded() {
        return helper.isAvailable();
    }

    /**
     * @return the purchase helper
     */
    protected AdHelper getAdHelper() {
        return helper;
    }

    /**
     * Called from ActivityAdsCallback.prepareUpgrade.
     */
    protected abstract void onAdReady();
}
