package com.rennovio.mirror;

import android.widget.FrameLayout;

import com.rennovio.mirror.ads.InterstitialAdController;
import com.rennovio.mirror.ads.MirrorAdManager;
import com.rennovio.mirror.core.SettingsHolder;
import com.fentedex.foundation.android.advertising.banner.BannerAdView;
import com.fentedex.foundation.android.util.DeviceUtils;
import com.fentedex.foundation.android.util.ViewUtils;
import com.fentedex.foundation.layout.Size;

/**
 * Shows ads while the window has focus, hides them when focus is lost, and destroys the ad manager
 * with the activity.
 */
public abstract class BaseAdActivity extends BaseMirrorActivity {
    /**
     * May be null; every use checks for null first.
     */
    private MirrorAdManager adManager;

    /**
     * calls {@link #onContentUpdated()}
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        onContentUpdated();
    }

    /**
     * calls {@link #onContentUpdated()}
     */
    @Override
    protected void onAdReady() {
        onContentUpdated();
    }

    /**
     * Adjusts the state of the adview depending on if focused
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            onFocusGained();
        } else {
            onFocusLost();
        }
    }

    /**
     * Disables the ad display
     */
    public void onFocusLost() {
        setAdsVisible(false);
    }

    /**
     * Re-enables the ad display
     */
    public void onFocusGained() {
        setAdsVisible(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // The ad manager is torn down before the base activity's own teardown.
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }

    /**
     * Calls {@link MirrorAdManager#updateAdDisplayState(boolean)}
     *
     * @param adsVisible true if the ad is visible
     */
    private void setAdsVisible(boolean adsVisible) {
        if (adManager != null) {
            adManager.updateAdDisplayState(adsVisible);
        }
    }

    /**
     * Configures this activity for ads
     */
    protected void configureAds() {
        if (adManager != null) {
            adManager.configureAds(getAdConfig());
        }
    }

    /**
     * @return the size of the ad - default is just the screen size
     */
    public Size getAdConfig() {
        // Subclasses can override this to size the ads differently.
        return DeviceUtils.getScreenSize(this);
    }

    /**
     * Falls back to {@code supportFinishAfterTransition()} when the back press throws an
     * IllegalStateException
     */
    @Override
    public void onBackPressed() {
        // If the default back handling throws IllegalStateException,
        // supportFinishAfterTransition() runs instead so the press does not crash the activity.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            super.supportFinishAfterTransition();
        }
    }

    /**
     * onContentChanged and onAdReady both end up here. While ads are not removed, the first content
     * holding an adFrame gets this activity's ad manager: the banner goes into adFrame (a shown ad
     * hides a header, where the layout has one), the ad providers and the app's interstitial
     * controller are initialized (each once per process), and the ads are configured once the
     * content has its size. Once ads are removed (a purchase or restore ends in onAdReady), the
     * manager is destroyed.
     */
    private void onContentUpdated() {
        if (isAdLoaded()) {
            if (adManager != null) {
                adManager.destroy();
                adManager = null;
            }
            return;
        }
        FrameLayout adFrame = (FrameLayout) findViewById(R.id.adFrame);
        if (adManager != null || adFrame == null) {
            return;
        }
        adManager = new MirrorAdManager(this, new BannerAdView(this, adFrame), SettingsHolder.getInstance().getMarket());
        adManager.setOnAdLoadedListener(new HeaderHidingAdListener(this));
        adManager.initializeProvidersAsync(getApplicationContext());
        InterstitialAdController.initialize(this, getAdHelper(), adManager.getUserTargetingInformation());
        ViewUtils.runAfterLayout(findViewById(android.R.id.content), new AdConfigRunnable(this));
    }
}
