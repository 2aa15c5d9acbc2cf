/*
 * Builds a per-activity dependency container for banner ads, takes the ad container from it and
 * drives that container through the activity lifecycle. The constructor fills the container's
 * "Ads" module with the activity, settings sources, market provider and factories, then reads the
 * ad container, handler executor and targeting info from the resulting locator. configureAds sizes
 * and attaches the ad view, then either schedules first-time setup for when the main thread is
 * idle or refreshes the ads already running. updateAdDisplayState hands this controller's host to
 * a tracker shared by every controller and pauses or resumes the interstitial singleton alongside
 * it.
 */
package com.fentedex.foundation.android.advertising.banner;

import android.app.Activity;
import android.content.Context;

import com.fentedex.foundation.advertising.AdHostDelegate;
import com.fentedex.foundation.advertising.AdSystemStateTracker;
import com.fentedex.foundation.advertising.AdViewHost;
import com.fentedex.foundation.advertising.admob.settings.AdSettingsDownloader;
import com.fentedex.foundation.advertising.location.LocationProvider;
import com.fentedex.foundation.advertising.location.NullLocationProvider;
import com.fentedex.foundation.advertising.mediation.AdEventLogger;
import com.fentedex.foundation.advertising.mediation.AdLogicFactory;
import com.fentedex.foundation.advertising.mediation.AdStatusReporter;
import com.fentedex.foundation.advertising.mediation.FirstAdLoadedLogger;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.settings.AdSettingsSource;
import com.fentedex.foundation.advertising.settings.AdSettingsSource2;
import com.fentedex.foundation.advertising.settings.GtmAdSettingsProvider;
import com.fentedex.foundation.advertising.settings.MoPubAdSettings;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;
import com.fentedex.foundation.android.platform.HandlerExecutor;
import com.fentedex.foundation.android.banner.AdContainer;
import com.fentedex.foundation.android.market.MarketLinkProvider;
import com.fentedex.foundation.store.links.MarketProvider;
import com.fentedex.foundation.android.market.MarketBase;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.container.ManagedContainer;
import com.fentedex.foundation.n.locator.ServiceLocator;
import com.fentedex.foundation.scene.FoundationModule;

/**
 * <p>Banner Ad Controller.
 */
public abstract class BannerAdController implements AdStatusReporter {

    private final static Logger LOG = LoggerFactory.getLogger("SampleAds");
    /**
     * Static, so one tracker is shared by every controller in the process; activate and deactivate
     * use it to record which host currently owns ad playback.
     */
    private static final AdHostDelegate adHostDelegate = new AdSystemStateTracker();

    /**
     * Static and never reset here, so once registerProvidersOnce has run, later controllers in the
     * same process skip registerProviders.
     */
    private static boolean providersRegistered = false;

    /** The ad view host. */
    private final AdViewHost adViewHost;

    /**
     * The same object is also stored as adViewHost; this field is package-visible.
     */
    final AdContainer adContainer;
    boolean adsInitialized;

    private final AdContainerManager containerManager;
    private final HandlerExecutor handlerExecutor;
    private final UserTargetingInformation userTargetingInformation;
    /**
     * Latch that makes setCurrentlyDisplayingAd apply the background color only for the first ad
     * shown.
     */
    private boolean backgroundColorSet;

    /**
     * Instantiates a new banner ad controller.
     *
     * @param activity Requesting activity.
     * @param settingsSource Remote settings source.
     * @param moPubSettingsSource MoPub ad settings.
     * @param marketProvider the market provider
     */
    public BannerAdController(Activity activity,
            Class<? extends AdSettingsSource> settingsSource,
            Class<? extends MoPubAdSettings> moPubSettingsSource,
            MarketLinkProvider marketProvider, AdContainerManager managerUtility) {
        LOG.debug("constructor");
        containerManager = managerUtility;
        // The locator is built while adContainer, handlerExecutor and userTargetingInformation are
        // still unset, yet `this` is already handed to SettingsProviderFactory and
        // ActivityMediationFactory.
        ServiceLocator sl = createServiceLocator(activity,
                settingsSource, moPubSettingsSource, marketProvider);

        // The next line dereferences the result without a null check, so the container setup must
        // supply an AdContainer.
        adContainer = sl.getOptionalService(AdContainer.class);
        // Registers this controller as the container's status reporter; destroy removes it again.
        adContainer.addDiagnosticsListener(this);
        adViewHost = adContainer;
        handlerExecutor = sl.getService(HandlerExecutor.class);
        userTargetingInformation = sl.getService(UserTargetingInformation.class);
    }

    /**
     * Configure ad container
     *
     * @param size Ad container size
     */
    public void configureAdContainer(Size size) {
        LOG.debug("configureAdContainer");
        adContainer.setContainerSize(size);

        // Read after setContainerSize so the height matches the size just applied.
        int actualAdHeight = adContainer.getAdHeight();
        // The ad view is attached only on the first call; later calls only change the height.
        if(!containerManager.isAttached()){
            containerManager.attachAdView(adContainer.getAdView());
        }

        containerManager.configureHeight(actualAdHeight);
    }

    /**
     * Sets the ad divider color.
     *
     * @param color the color
     */
    public void setAdDividerColor(int color) {
        containerManager.setSpacerColor(color);
    }

    /**
     * Configure the ads.
     *
     * @param size the size.
     */
    public void configureAds(Size size) {
        LOG.debug("configureAds");
        configureAdContainer(size);
        // First configuration defers setup to an idle callback; any later call, such as after a
        // size change, just refreshes the ads.
        if(!adsInitialized) {
            initializeOnIdle();
        } else {
            adContainer.updateAds();
        }
    }

    /**
     * Update ad display state based upon activity play state.
     *
     * @param active Whether the view being hosted is currently active.
     */
    public void updateAdDisplayState(boolean active) {
        LOG.debug("updateAdDisplayState");
        // true maps to activate and false to deactivate; both also forward to the interstitial
        // controller if one has been initialized.
        if (active) {
            activate();
        } else {
            deactivate();
        }
    }

    /**
     * Destroys the ads and stops listening to the ad container.
     */
    public void destroy() {
        LOG.debug("destroy");
        // Ads are destroyed before the listener is removed, so status reported during teardown
        // still reaches this controller.
        adViewHost.destroyAds();
        adContainer.removeDiagnosticsListener(this);
    }

    /**
     * Register and initialize ad providers and mediators
     *
     * @param context  the context
     */
    public void initializeProviders(Context context) {
        // Providers are registered before the mediator initializers run for the given context.
        registerProvidersOnce();
        AdMediatorView.runInitializers(context);
    }

    /**
     * The diagnostics callbacks here are accepted and ignored; only setCurrentlyDisplayingAd acts.
     */
    @Override
    public void beginPreparingAd() {
    }

    @Override
    public void setAdSequencerStatus(String status) {
    }

    @Override
    public void setAdProviderStatus(String provider, String state, String errorInfo) {
    }

    @Override
    public void setAdProviderFailedStatus(String healthColor, String info) {
    }

    @Override
    public void setAdSearchStatus(String color, String info) {
    }

    @Override
    public void setCurrentlyDisplayingAd(String adSystem, String adTag) {
        // The first ad reported sets an opaque black background whatever adSystem and adTag hold;
        // later reports skip the call.
        if(!backgroundColorSet){
            containerManager.setAdBackgroundColor(0xff000000);
            backgroundColorSet = true;
        }
    }

    private ServiceLocator createServiceLocator(
            Activity activity,
            Class<? extends AdSettingsSource> settingsSource,
            Class<? extends MoPubAdSettings> moPubSettingsSource,
            MarketLinkProvider marketProvider) {
        FoundationModule foundationModule = new FoundationModule(null);

        // Every binding below goes into the "Ads" module, and the locator returned at the end is
        // that module's accessor.
        ManagedContainer container = foundationModule.getContainer().getModule("Ads");

        container.resolve(Activity.class).toInstance(activity);
        // The activity is bound both as Activity and as Context.
        container.resolve(Context.class).toInstance(activity);
        container.resolve(MoPubAdSettings.class).to(moPubSettingsSource);
        container.resolve(AdSettingsSource.class).to(settingsSource);
        container.resolve(MarketLinkProvider.class).toInstance(marketProvider);
        // MarketBase and MarketProvider both resolve through the MarketLinkProvider binding, so
        // all three name the same instance.
        container.resolve(MarketBase.class).resolveFrom(MarketLinkProvider.class);
        container.resolve(MarketProvider.class).resolveFrom(MarketLinkProvider.class);
        // ValueLoader is produced through a factory that calls back createSettingsProvider, so a
        // subclass override of that hook decides the loader.
        container.resolve(ValueLoader.class).toFactory(new SettingsProviderFactory(this));
        container.resolve(AdEventLogger.class).to(FirstAdLoadedLogger.class);
        container.resolve(AdLogicFactory.class).toInstance(new ActivityMediationFactory(this, activity));
        container.resolve(AdSettingsSource2.class).to(AdSettingsDownloader.class);

        // The targeting implementation is the class named as default by the mediator registry.
        container.resolve(UserTargetingInformation.class).to(AdMediatorRegistry.getDefaultProvider());
        // Called from the constructor, so an override runs before the subclass's own field
        // initializers and constructor body.
        container.resolve(LocationProvider.class).toInstance(createLocationProvider());
        // Runs after all default bindings are registered, giving subclasses a final hook on the
        // module.
        configureContainer(container);

        return container.getAccessor();
    }

    protected void configureContainer(ManagedContainer container) {
    }

    protected ValueLoader createSettingsProvider(ServiceLocator sl) {
        // Uses the application context, not the activity bound as Context, for the settings
        // provider.
        Context context = sl.getService(Context.class).getApplicationContext();
        MarketLinkProvider marketProvider = sl.getService(MarketLinkProvider.class);
        return new GtmAdSettingsProvider(context, marketProvider);
    }

    protected LocationProvider createLocationProvider() {
        return new NullLocationProvider();
    }

    private void activate() {
        LOG.debug("activate");
        // The shared tracker takes this host before resuming, so the resume goes to this
        // controller's ads.
        adHostDelegate.setAdHost(adViewHost);
        adHostDelegate.resumeAds();

        InterstitialAdController interstitialAdController =
            InterstitialAdController.getInstance();

        if (interstitialAdController != null) {
            interstitialAdController.resume();
        }
    }

    private void deactivate() {
        LOG.debug("deactivate");
        // The shared host is cleared only if it belongs to this controller; otherwise another
        // controller owns it and only this view's own ads are paused.
        if (adHostDelegate.containsSameAdHost(adViewHost)) {
            adHostDelegate.pauseAds();
            adHostDelegate.setAdHost(null);
        } else {
            adViewHost.pauseAds();
        }

        InterstitialAdController interstitialAdController =
            InterstitialAdController.getInstance();

        if (interstitialAdController != null) {
            interstitialAdController.pause();
        }
    }

    /**
     * Registers the ad providers only once.
     */
    final synchronized void registerProvidersOnce() {
        // The flag is set before registerProviders runs, so a throwing registerProviders is not
        // retried.
        if (!providersRegistered) {
            providersRegistered = true;
            registerProviders();
        }
    }

    /**
     * Subclasses register their ad providers here; it is reached through registerProvidersOnce
     * from initializeProviders.
     */
    public abstract void registerProviders();

    /**
     * Configures ads on idle callback.
     */
    private void initializeOnIdle() {
        LOG.debug("initializeOnIdle");

        // Setup is handed to a ReadyCallback that runs once the handler's thread is idle, not
        // during configureAds.
        handlerExecutor.whenIdle(new ReadyCallback(this));

        // Debug builds also attach the diagnostics layout.
        if (PlatformSpecific.getInstance().isDebug()) {
            adContainer.attachDiagnosticsLayout();
        }
    }

    public UserTargetingInformation getUserTargetingInformation() {
        return userTargetingInformation;
    }
}
