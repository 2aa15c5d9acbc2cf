/*
 * Keeps one process-wide interstitial controller and schedules its first ad load from remote
 * configuration. A subclass registers its instance through initialize, and the banner controller
 * reaches it via getInstance to pause and resume. When the provider is enabled, the constructor
 * starts loading a config container with a ProviderSuccessListener bound to this controller;
 * onConfigLoaded applies a config and, if canLoad allows, posts one delayed ProviderStartTask.
 * Showing, load state, pause and resume all go through the InterstitialAdManager singleton, which
 * may still be null.
 */
package com.fentedex.foundation.android.advertising.banner;

import android.app.Activity;
import android.os.Handler;

import com.fentedex.foundation.advertising.provider.AdInfo;
import com.fentedex.foundation.advertising.provider.AdEventListener;
import com.fentedex.foundation.advertising.provider.AdStatusListener;
import com.fentedex.foundation.advertising.provider.AdUnitFactory;
import com.fentedex.foundation.advertising.provider.InterstitialAdManager;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.UnwantedStartActivityDetector;
import com.fentedex.foundation.android.h.RemoteConfigSource;
import com.fentedex.foundation.android.remoteconfig.GtmContainerLoader;
import com.fentedex.foundation.billing.listener.PurchaseEventListener;
import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.util.logging.Logger;

/**
 * Interstitial Ad Controller.
 *
 */
public abstract class InterstitialAdController {

    /**
     * Assigned only by the first initialize call and null until then.
     */
    private static Logger LOG;
    private static InterstitialAdController instance;

    /*
     * Relative time in milliseconds before interstitial ad load is initiated:
     * A duration after the interstitial controller is created before ad request is made.
     */
    public static final int INTERSTITIAL_AD_LOAD_DELAY_MILLIS = 1500;
    private final long creationTime;
    /**
     * Zero means no load has been scheduled; onConfigLoaded sets it so that only the first
     * accepted config posts a start task.
     */
    private long loadRequestedAt;

    final PurchaseEventListener purchaseListener;
    AdProviderBase adProvider;
    Activity activity;
    AdStatusListener statusListener;
    final UserTargetingInformation userTargetingInformation;

    protected static InterstitialAdController getInstance() {
        return instance;
    }

    /**
     * The first call wins; later calls are ignored and warn through the logger passed in, not the
     * stored one.
     */
    protected static void initialize(Logger LOG, InterstitialAdController controller) {
        if (instance == null) {
            instance = controller;
            InterstitialAdController.LOG = LOG;
        } else {
            LOG.warn("Unexpected second call to initialize InterstitialAdController");
        }
    }

    protected InterstitialAdController(Activity activity, AdProviderBase adProvider,
        PurchaseEventListener purchaseListener, UserTargetingInformation userTargetingInformation,
        String fileName, int defaultsResId) {
        this.activity = activity;
        this.adProvider = adProvider;
        this.purchaseListener = purchaseListener;
        // Start of the delay window measured in onConfigLoaded.
        creationTime = Clock.now();

        this.userTargetingInformation = userTargetingInformation;

        // With the provider disabled, no config is loaded through this constructor, so no load is
        // scheduled by it.
        if (adProvider.enabled()) {
            new GtmContainerLoader(activity, adProvider.createAppStore(), fileName, defaultsResId)
                .load(new ProviderSuccessListener(this));
        }
    }

    protected abstract boolean canLoad();

    protected abstract void applyConfig(RemoteConfigSource source);

    public void pause() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        if (manager != null) {
            manager.pause();
        }
    }

    public void resume() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        if (manager != null) {
            manager.resume();
        }
    }

    public boolean isAdLoaded() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        return manager != null && manager.isAdLoaded();
    }

    public void setAdStatusListener(AdStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void showAd(AdEventListener listener) {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();

        if (manager == null) {
            // Without a manager, the listener gets onError synchronously and nothing is shown.
            listener.onError("Interstitial ads not initialized yet (called too early).", AdInfo.EmptyInfo);
        } else {
            // The detector is paused before showing; InterstitialListenerWrapper resumes it on
            // dismiss or error.
            UnwantedStartActivityDetector.getInstance().pause();
            manager.showAd(new InterstitialListenerWrapper(this, listener));
        }
    }

    final void onConfigLoaded(RemoteConfigSource source) {
        applyConfig(source);

        // Each config value is in seconds and is narrowed from long to int.
        int retryDelay = (int) source.getLong("interstitialRetryDelaySeconds");
        int timeout = (int) source.getLong("interstitialTimeoutSeconds");
        int expiration = (int) source.getLong("interstitialExpireSeconds");

        if (canLoad()) {

            // Example: a config arriving 400 ms after creation waits 1100 ms; one arriving after
            // 2000 ms gets max(0, -500), so 0 ms.
            if (loadRequestedAt == 0) {
                loadRequestedAt = Clock.now();
                long elapsed = loadRequestedAt - creationTime;
                long when = Math.max(0, INTERSTITIAL_AD_LOAD_DELAY_MILLIS - elapsed);
                ProviderStartTask task = new ProviderStartTask(this, retryDelay, timeout, expiration);
                // new Handler() binds to the calling thread's Looper, so onConfigLoaded must run
                // on a thread that has one.
                new Handler().postDelayed(task, when);
            }
        }
    }

    final AdUnitFactory getAdUnitFactory() {
        // Returns a new factory bound to this controller on each call.
        return new AdProviderFactory(this);
    }

    protected boolean canShowAd() {
        // Showing requires an enabled provider and an existing manager; the ad being loaded is not
        // checked here.
        return adProvider.enabled() && InterstitialAdManager.getInstance() != null;
    }
}
