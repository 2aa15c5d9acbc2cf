package com.fentedex.foundation.advertising;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentedex.foundation.advertising.admob.AbstractMediatedAdUnit;
import com.fentedex.foundation.advertising.admob.MediationRegistry;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.AdUnitLogic;
import com.fentedex.foundation.advertising.mediation.CompositeAdDiagnostics;
import com.fentedex.foundation.advertising.mediation.FirstAdLoadedLogger;
import com.fentedex.foundation.advertising.mediation.SequentialAdMediator;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.settings.GtmAdSettingsProvider;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayStore;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.google.ads.mediation.MediationAdRequest;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test-only place for a network's ads: an activity whose banner panel is filled by the framework
 * (container-built factories, mediator, sequencer), and hosting AdMob units whose mediation key
 * lets an AdMob custom event find them, as the AdMob SDK would hand it over.
 */
public class NetworkTestBed {
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The scheduler holds its executor weakly; the bed keeps it alive.
    private final MainThreadExecutor executor = new MainThreadExecutor();
    public final ActionScheduler scheduler = new ExecutionContextScheduler(executor);
    public final BannerBidCoordinator bannerBids = new BannerBidCoordinator(scheduler);
    public final InterstitialBidCoordinator interstitialBids = new InterstitialBidCoordinator(scheduler);
    public final DeviceInfoProvider targeting = new DeviceInfoProvider(activity);
    public final List<View> banners = new ArrayList<>();
    private final RelativeLayout panel = new RelativeLayout(activity);
    private final CompositeAdDiagnostics diagnostics = new CompositeAdDiagnostics();
    private final SequentialAdMediator mediator = new SequentialAdMediator(new FirstAdLoadedLogger(), scheduler, diagnostics);
    private final AdProviderFactory factory = AdMediatorView.createAdUnitFactory(activity,
            PlatformSpecific.getInstance().getStorage(), scheduler, bannerBids, targeting,
            new GtmAdSettingsProvider(activity, new GooglePlayStore()));

    public NetworkTestBed() {
        activity.setContentView(panel);
    }

    /** Builds the configuration's unit as the ad container does and adds it to the mediator. */
    public View addBanner(AdUnitConfiguration configuration) {
        AdProvider unit = factory.create(configuration);
        View view = (View) unit.getView().getNativeView();
        view.setVisibility(View.INVISIBLE);
        panel.addView(view);
        banners.add(view);
        mediator.add(new AdUnitLogic(unit, configuration.getId(), configuration.getShowRate(),
                configuration.getSoftTimeoutSeconds(), configuration.getSettingsName()));
        return view;
    }

    public void startBanners() {
        new SimpleAdSequencer(mediator, 30, scheduler, diagnostics).resumeAds();
    }

    public static void runFor(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** An AdMob unit hosting mediated ads; the statuses its ads report are kept in order. */
    public static class HostUnit<T> extends AbstractMediatedAdUnit<T> {
        public final List<String> statuses = new ArrayList<>();
        public final MediationAdRequest request;

        HostUnit(NetworkTestBed bed, T bidCoordinator) {
            super(bed.targeting, bed.scheduler, bidCoordinator);
            // The base constructor registered this unit under the key just before the next free one;
            // the SDK passes that key on to the custom event as a keyword.
            String next = MediationRegistry.createMediationKey();
            final Set<String> keywords = Collections.singleton("_m" + (Integer.parseInt(next.substring(2)) - 1));
            request = () -> keywords;
            // As on each load of the hosting unit: the request it hands to the SDK.
            getAdRequest();
        }

        @Override
        protected void setCurrentStatus(Class<? extends AdUnitConfiguration> adType, String adName, AdStatus adStatus) {
            statuses.add(adStatus.toString());
        }

        @Override
        protected Size getMediatedAvailableSpaceDp() {
            return AdUnitConfiguration.ADSIZE_320x50;
        }
    }

    public HostUnit<BannerBidCoordinator> bannerHost() {
        return new HostUnit<>(this, bannerBids);
    }

    public HostUnit<InterstitialBidCoordinator> interstitialHost() {
        return new HostUnit<>(this, interstitialBids);
    }
}
