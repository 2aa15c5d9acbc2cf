/*
 * Builds a full-width black banner panel and wires it to mediation, header bidding and a refresh
 * sequencer. setContainerSize records the host size and marks the configuration pending when the
 * size changes. A later updateAds call queues a one-time settings refresh, then builds a new
 * mediator, provider factory, sequencer and AdViewSwitcher, replacing the previous switcher. The
 * pause or resume state lives in adsResumed and is applied again to each new switcher. Diagnostics
 * go through one CompositeAdDiagnostics hub that is shared with the mediator and the sequencer.
 */
package com.fentedex.foundation.android.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.AdViewHost;
import com.fentedex.foundation.advertising.SimpleAdSequencer;
import com.fentedex.foundation.advertising.configuration.AdBannerType;
import com.fentedex.foundation.advertising.configuration.AdMediatorConfiguration;
import com.fentedex.foundation.advertising.mediation.AdDiagnosticsView;
import com.fentedex.foundation.advertising.mediation.AdEventLogger;
import com.fentedex.foundation.advertising.mediation.AdLogicFactory;
import com.fentedex.foundation.advertising.mediation.AdStatusReporter;
import com.fentedex.foundation.advertising.mediation.CompositeAdDiagnostics;
import com.fentedex.foundation.advertising.mediation.SequentialAdMediator;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.settings.AdSettingsSource;
import com.fentedex.foundation.advertising.settings.MoPubAdSettings;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.diagnostics.AdLogger;
import com.fentedex.foundation.android.advertising.diagnostics.BackgroundActivityMonitor;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;
import com.fentedex.foundation.android.layout.DimensionConverter;
import com.fentedex.foundation.android.platform.HandlerExecutor;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.idle.TaskFactory;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.layout.View2;

public class AdContainer implements AdViewHost {

    private final Activity activity;
    private final AdMediatorView adPanel;
    private final AdEventLogger mediationManager;
    /**
     * Every scheduler built here wraps textSizeCalculator, so destroyAds cancelling that executor
     * also stops work queued through this scheduler.
     */
    private final ActionScheduler adCache;
    private final HandlerExecutor textSizeCalculator;
    /**
     * Package-private so UpdateSettingsTask can reach the settings source and logger.
     */
    final UsageLogger settingsLogger;
    final AdSettingsSource settings;
    private final TaskFactory taskExecutor;
    private final AdLogicFactory diagnosticsFactory;
    private final UserTargetingInformation providerRegistry;
    private final ValueLoader adContext;
    private final CompositeAdDiagnostics diagnosticsHub;
    private AdViewSwitcher adViewSwitcher;
    private boolean adsResumed;
    private boolean settingsRequested;
    private boolean diagnosticsAttached;
    private Size adSize;
    private int adHeight;
    private boolean configPending;
    private AdMediatorConfiguration adConfiguration;
    private AdDiagnosticsView diagnosticsLayout;

    public AdContainer(Activity activity, UsageLogger settingsLogger,
                       AdSettingsSource settings, MoPubAdSettings mopubSettings,
                       TaskFactory taskExecutor, AdEventLogger mediationManager,
                       HandlerExecutor textSizeCalculator, AdLogicFactory diagnosticsFactory,
                       ValueLoader adContext, UserTargetingInformation providerRegistry) {

        this.activity = activity;
        this.settingsLogger = settingsLogger;
        this.settings = settings;
        this.taskExecutor = taskExecutor;
        this.mediationManager = mediationManager;
        this.textSizeCalculator = textSizeCalculator;
        this.adCache = new ExecutionContextScheduler(this.textSizeCalculator);
        this.diagnosticsFactory = diagnosticsFactory;
        this.providerRegistry = providerRegistry;
        this.adContext = adContext;

        //Initialize our ad panel.
        this.adPanel = new AdMediatorView(this.activity, this.mediationManager, adCache);
        adPanel.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams adPanelLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adPanel.setLayoutParams(adPanelLayout);
        diagnosticsHub = new CompositeAdDiagnostics();
        adSize = Size.ZERO;

        // The AdLogger singleton joins the hub only when the MoPub settings enable it.
        // BackgroundActivityMonitor is initialised with it in every case.
        if (mopubSettings.isAdLoggerEnabled()) {
            attachDiagnostics(adContext);
        }
        registerDiagnostics(adContext);
    }

    public View getAdView() {
        return adPanel;
    }

    public void addDiagnosticsListener(AdStatusReporter listener) {
        diagnosticsHub.addDiagnosticsListener(listener);
    }

    public void removeDiagnosticsListener(AdStatusReporter listener) {
        diagnosticsHub.removeDiagnosticsListener(listener);
    }

    private void attachDiagnostics(ValueLoader adContext) {
        // This guard ensures the singleton logger is added to this container's hub at most once.
        if (!diagnosticsAttached) {
            AdLogger testLogger = AdLogger.getInstance();
            testLogger.loadConfig(adContext);
            testLogger.requestRefresh();
            diagnosticsHub.addDiagnosticsListener(testLogger);
            diagnosticsAttached = true;
        }
    }

    private void registerDiagnostics(ValueLoader adContext) {
        BackgroundActivityMonitor.init(AdLogger.getInstance(), adContext);
    }

    public void updateAds() {

        // settingsRequested is never reset, so each container queues the settings refresh only
        // once, however often updateAds runs.
        if (!settingsRequested) {
            UpdateSettingsTask task = new UpdateSettingsTask(this);
            taskExecutor.createTask(task, null, "UpdateSettings");
            settingsRequested = true;
        }

        // Only setContainerSize sets this flag. Calling updateAds before any size is given builds
        // nothing.
        if (configPending) {

            AdMediatorConfiguration adConfig = getAdConfiguration();
            if (adConfig.showDiagnostics()) {
                attachDiagnosticsLayout();
            }

            //Initialize AdMediatorView
            int[] adUnitTypeIds = new int[] { 12, 14 };
            // The same mediator is passed to both the panel and the sequencer, so the sequencer
            // drives the units the panel was set up with.
            SequentialAdMediator adAggregator = new SequentialAdMediator(mediationManager, adCache, diagnosticsHub);
            BannerBidCoordinator bidCoordinator = new BannerBidCoordinator(adCache);
            // This local variable shadows the field, so the field is passed explicitly as
            // this.adContext.
            AdProviderFactory adContext = AdMediatorView.createAdUnitFactory(activity, settingsLogger, adCache,
                    bidCoordinator, this.providerRegistry, this.adContext);
            adPanel.initializeAds(adConfig.getAdUnitConfigurations(), adUnitTypeIds,
                    adAggregator, adContext);

            //Initialize AdSequencer
            SimpleAdSequencer sequencer = new SimpleAdSequencer(adAggregator,
                    adConfig.getDefaultAdRefreshIntervalSeconds(), adCache, diagnosticsHub);
            AdViewSwitcher viewSwitcher = new AdViewSwitcher(sequencer, adPanel);

            // The old switcher is destroyed only after its replacement is fully built, just before
            // the reference is swapped.
            if (this.adViewSwitcher != null) {
                this.adViewSwitcher.destroyAds();
            }
            this.adViewSwitcher = viewSwitcher;

            // Applies the stored flag to the new switcher. A container resumed before the
            // configuration was ready starts running ads straight away; otherwise the new switcher
            // is paused.
            updateAdsState();
            configPending = false;
        }
    }

    private AdMediatorConfiguration getAdConfiguration() {
        // The result is cached until setContainerSize clears it. The banner type comes from the
        // panel's measured size from its last layout pass, not from the size given to
        // setContainerSize. The height is converted to dp and rounded before it is mapped to a
        // banner type.
        if (this.adConfiguration == null) {
            DimensionConverter converter = new DimensionConverter(activity);
            Size adSizePx = new Size(adPanel.getMeasuredWidth(), adPanel.getMeasuredHeight());
            Size adSizeDp = converter.toDp(adSizePx);
            int heightDp = Size.round(adSizeDp.height);
            this.adConfiguration = settings.getAdConfiguration(adSizeDp, AdBannerType.fromHeight(heightDp));
        }
        return this.adConfiguration;
    }

    public void attachDiagnosticsLayout() {
        if (this.diagnosticsLayout == null) {
            this.diagnosticsLayout = this.diagnosticsFactory.create();
            this.diagnosticsHub.addDiagnosticsListener(diagnosticsLayout);
            this.adPanel.setAdDiagnosticsLayout(diagnosticsLayout);
        }
    }

    public void setContainerSize(Size adSize) {
        // adHeight is recomputed on every call. The configuration is reset only when there is none
        // yet or the size differs, so repeating the same size after a build leaves nothing
        // pending.
        this.adHeight = calculateAdHeight(activity, adSize);
        if (this.adConfiguration == null || !this.adSize.isSameSize(adSize)) {
            this.adConfiguration = null;
            this.configPending = true;
            this.adSize = adSize;
        }
    }

    public static int calculateAdHeight(Context context, Size adSize) {
        DimensionConverter converter = new DimensionConverter(context);
        Size adSizeDp = converter.toDp(adSize);
        // The target is 20% of the container height in dp, with a floor of 50 dp. For example, 400
        // dp gives 80 dp, and 200 dp gives 40, which is raised to 50. The chosen banner type's
        // height is then converted back to pixels and rounded.
        float adHeightDp = Math.max(50, adSizeDp.height * 0.2f);
        float adHeightPx = converter.toPixels(AdHelper.selectBannerType(new Size(adSizeDp.width, adHeightDp)).getHeight());
        return Size.round(adHeightPx);
    }

    public int getAdHeight() {
        return this.adHeight;
    }

    @Override
    public void restoreAdsView() {
        if (adViewSwitcher != null) {
            adViewSwitcher.restoreAdsView();
        }
    }

    @Override
    public void switchAdsView(View2 newContainerView) {
        if (adViewSwitcher != null) {
            adViewSwitcher.switchAdsView(newContainerView);
        }
    }

    @Override
    public void pauseAds() {
        // The flag is recorded even when no switcher exists yet, so the state is ready for the
        // first build in updateAds.
        adsResumed = false;
        updateAdsState();
    }

    private void updateAdsState() {
        if (adViewSwitcher != null) {
            if (adsResumed) {
                adViewSwitcher.resumeAds();
            } else {
                adViewSwitcher.pauseAds();
            }
        }
    }

    @Override
    public void resumeAds() {
        adsResumed = true;
        updateAdsState();
    }

    @Override
    public void destroyAds() {
        // The switcher reference and flags are kept. All pending work on the handler executor is
        // also cancelled.
        if (adViewSwitcher != null) {
            adViewSwitcher.destroyAds();
        }
        textSizeCalculator.cancelAll();
    }

}
