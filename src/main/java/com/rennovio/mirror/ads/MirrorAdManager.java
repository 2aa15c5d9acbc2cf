/*
 * Banner controller that registers the shared provider list and starts provider initialization on
 * a background task. It also reports each displayed ad to one optional listener. The
 * MirrorAdLoader and MirrorAdSettings classes are passed to the base controller.
 */
package com.rennovio.mirror.ads;

import android.app.Activity;
import android.content.Context;

import com.fentedex.foundation.android.advertising.banner.AdContainerManager;
import com.fentedex.foundation.android.advertising.banner.BannerAdController;
import com.fentedex.foundation.android.market.MarketLinkProvider;
import com.fentedex.foundation.android.util.AsyncTaskRunner;

public class MirrorAdManager extends BannerAdController {

    /**
     * This flag is static, so the once-only guard covers every MirrorAdManager in the process
     * rather than each instance.
     */
    private static boolean initialized;

    private AdLoadedListener adLoadedListener;

    public MirrorAdManager(Activity context, AdContainerManager adContainerManager, MarketLinkProvider marketLinkProvider) {
        super(context, MirrorAdLoader.class, MirrorAdSettings.class, marketLinkProvider, adContainerManager);
    }

    @Override
    public void registerProviders() {
        AdProviderRegistry.registerAvailableProviders();
    }

    /**
     * Initializes the ad providers in the background, once per process.
     */
    public void initializeProvidersAsync(Context context) {
        if (initialized) {
            return;
        }

        // The flag is set before the task runs, so if initialization fails, later calls do not
        // retry it.
        initialized = true;

        AsyncTaskRunner.execute(new ProviderInitTask(this, context), new Void[0]);
    }

    public void setOnAdLoadedListener(AdLoadedListener adLoadedListener) {
        this.adLoadedListener = adLoadedListener;
    }

    @Override
    public void setCurrentlyDisplayingAd(String adProviderName, String adClassName) {
        // The base bookkeeping runs first, so the listener is called after the new ad is recorded.
        // Calling setOnAdLoadedListener again replaces the earlier listener.
        super.setCurrentlyDisplayingAd(adProviderName, adClassName);

        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
