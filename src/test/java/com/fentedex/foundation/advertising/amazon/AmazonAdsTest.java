/*
 * Tests the Amazon ad integrations: a legacy banner unit built by DefaultAdProviderFactory and run
 * through SequentialAdMediator and SimpleAdSequencer, AdMob custom event adapters for banner and
 * interstitial, AmazonMopubAdapter, and the DTB adapters that store bids with coordinators.
 * MediationHost objects supply a scheduler, a request in AdMob form, recorded statuses and event
 * recorders. Every host and adapter passes through held, so the test keeps a reference to it for
 * the whole request. Failures are armed for one load with failNextLoad. Results are checked
 * through event strings, usage events logged by DefaultUsageLogger, and substrings of SDK log
 * lines. Here runFor counts seconds.
 */
package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.amazon.device.ads.legacy.AdError;
import com.amazon.device.ads.legacy.AdRegistration;
import com.google.ads.AdSize;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.SimpleAdSequencer;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.advertising.mediation.AdUnitLogic;
import com.fentedex.foundation.advertising.mediation.CompositeAdDiagnostics;
import com.fentedex.foundation.advertising.mediation.FirstAdLoadedLogger;
import com.fentedex.foundation.advertising.mediation.SequentialAdMediator;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.DefaultAdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.fentedex.foundation.container.ManagedContainer;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.fentedex.foundation.advertising.amazon.MediationHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Amazon ads (legacy SDK and DTB pre-bids) through the framework, on the stand-in SDKs.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class AmazonAdsTest {
    private Activity activity;
    /**
     * A DeviceInfoProvider for the test activity, given to the container and to every
     * MediationHost.
     */
    private UserTargetingInformation targeting;
    /** What the ad SDKs hold while a request runs: hosts, schedulers and custom events. */
    private final List<Object> held = new ArrayList<>();

    @Before
    public void setUp() {
        // Clearing the log here makes logged and sdkLogged see only lines from the current test.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        targeting = new DeviceInfoProvider(activity);
    }

    @Test
    public void registeredBannerFailsOnceInTheMediatorThenFills() throws Exception {
        com.fentedex.foundation.advertising.admob.adapter.amazon.AmazonAdapterRegistrar.register(); // as AdProviderRegistry does
        // Registration maps the legacy SDK's package namespace to AmazonBannerConfiguration.
        assertEquals(AmazonBannerConfiguration.class, AdMediatorRegistry.getNamespaceProviders().get("com.amazon.device.ads.legacy"));
        RelativeLayout panel = new RelativeLayout(activity);
        activity.setContentView(panel);
        // The factory receives this container's accessor, and the activity and targeting are bound
        // there for the unit it creates.
        ManagedContainer container = new ManagedContainer("AdUnitContainer");
        container.resolve(Activity.class).toInstance(activity);
        container.resolve(UserTargetingInformation.class).toInstance(targeting);
        // bestSizeFor picks the banner size for 320x50 dp; the text check below expects "Amazon ad
        // 320x50".
        AdUnitConfiguration configuration = new AmazonBannerConfiguration("amz-1", AmazonBannerConfiguration.bestSizeFor(new Size(320, 50)));
        AdProvider unit = new DefaultAdProviderFactory(PlatformSpecific.getInstance().getStorage(), container.getAccessor()).create(configuration);
        View view = (View) unit.getView().getNativeView();
        panel.addView(view);
        CompositeAdDiagnostics diagnostics = new CompositeAdDiagnostics();
        // The mediator and the sequencer use the scheduler of a held MediationHost, so their work
        // runs inside runFor.
        ActionScheduler scheduler = host(null).getScheduler();
        SequentialAdMediator mediator = new SequentialAdMediator(new FirstAdLoadedLogger(), scheduler, diagnostics);
        // The mediator holds this single unit, so a failure and a later fill can only come from
        // it.
        mediator.add(new AdUnitLogic(unit, configuration.getId(), 1f, 5, configuration.getSettingsName()));
        // Only the first load fails with NO_FILL; later loads succeed.
        AdRegistration.failNextLoad(AdError.ErrorCode.NO_FILL);

        new SimpleAdSequencer(mediator, 30, scheduler, diagnostics).resumeAds();
        // One second is enough for the first attempt to fail; the assertion message prints every
        // log line if the usage event is missing.
        runFor(1);
        TestHost.drainLoggers();
        assertTrue(ShadowLog.getLogs().toString(), logged("BannerProvider-v2/AmazonBanner/Failed - NO_FILL"));
        // Within the next 30 s the sequencer loads again, and this time the unit fills and the
        // view shows the ad.
        runFor(30);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Amazon ad 320x50", text(view));
    }

    @Test
    public void adMobBannerIsTheLeaderboardWithItsFloorAndTheSameUnitWithin15sGetsNoAd() throws Exception {
        MediationHost.BannerEvents first = new MediationHost.BannerEvents();
        // The 800x100 space and allow728x90 together let this event take the 728x90 leaderboard
        // size.
        held(new AmazonAdmobBannerAdapter()).requestBannerAd(first, activity, "amazon-top", "{id:'amz-2', floor:0.25, allow728x90:true}",
                new AdSize(), host(new Size(800, 100)).adMobRequest(), null);
        runFor(1);
        assertEquals("[received Amazon ad 728x90]", first.events.toString());
        // The floor is scaled by one million in the SDK call, so 0.25 becomes floor=250000, and
        // the id from the parameter becomes appId.
        assertTrue(sdkLogged("AmazonAds", "banner loadAd 728x90 floor=250000 geo=false {appId=amz-2}"));

        MediationHost.BannerEvents repeat = new MediationHost.BannerEvents();
        // The same id 'amz-2' requested again under another label, inside 15 s of the first fill.
        held(new AmazonAdmobBannerAdapter()).requestBannerAd(repeat, activity, "amazon-bottom", "{id:'amz-2'}",
                new AdSize(), host(new Size(320, 50)).adMobRequest(), null);
        runFor(15);
        // The repeat fails without an ad, following the 15 s rule for the same unit.
        assertEquals("[failed]", repeat.events.toString());

        // By now 16 s have passed since the first request, so this load reaches the SDK and gets
        // the armed NETWORK_ERROR.
        AdRegistration.failNextLoad(AdError.ErrorCode.NETWORK_ERROR);
        MediationHost.BannerEvents later = new MediationHost.BannerEvents();
        MediationHost host = host(new Size(320, 50));
        held(new AmazonAdmobBannerAdapter()).requestBannerAd(later, activity, "amazon-bottom", "{id:'amz-2'}", new AdSize(), host.adMobRequest(), null);
        runFor(1);
        assertEquals("[failed]", later.events.toString());
        // The host's status carries the SDK error code and message, which shows that the request
        // really reached a load.
        assertTrue(host.statuses.toString(), host.statuses.contains("FAILED (NETWORK_ERROR - Stand-in failure requested by test)"));
    }

    @Test
    public void adMobInterstitialLoadsShowsAndIsDismissedOrFailsOnce() {
        MediationHost.InterstitialEvents events = new MediationHost.InterstitialEvents();
        AmazonAdmobInterstitialAdapter adapter = held(new AmazonAdmobInterstitialAdapter());
        adapter.requestInterstitialAd(events, activity, "amazon-int", "{id:'amz-int', floor:0.5}",
                host(null).adMobRequest(), null);
        runFor(1);
        // Showing after the load lets the record capture received, shown and dismissed in order.
        adapter.showInterstitial();
        runFor(1);
        assertEquals("[received, shown, dismissed]", events.events.toString());
        // A floor of 0.5 becomes 500000, by the same one-million scaling as the banner.
        assertTrue(sdkLogged("AmazonAds", "interstitial loadAd floor=500000 geo=false {appId=amz-int}"));

        AdRegistration.failNextLoad(AdError.ErrorCode.NO_FILL);
        MediationHost.InterstitialEvents failing = new MediationHost.InterstitialEvents();
        // A second adapter with a new id gets the armed NO_FILL, and only "failed" is recorded.
        held(new AmazonAdmobInterstitialAdapter()).requestInterstitialAd(failing, activity, "amazon-int", "{id:'amz-int-2'}",
                host(null).adMobRequest(), null);
        runFor(1);
        assertEquals("[failed]", failing.events.toString());
    }

    @Test
    public void moPubBannerKeepsAServerSent600x90AndTakesTheKindleIdOnAmazonDevices() throws Exception {
        // Only the shared 600x90 constant is upgraded (a reference comparison), never a size from the server.
        MediationHost.MoPubEvents wide = new MediationHost.MoPubEvents();
        // The strings after the event recorder alternate keys and values; a floor of "x" is not a
        // number, yet the load still succeeds.
        host(new Size(800, 100)).loadMoPubBanner(held(new AmazonMopubAdapter()), activity, wide, "label", "amazon-wide", "id", "amz-3", "width", "600", "height", "90", "allow728x90", "true", "floor", "x");
        runFor(1);
        assertEquals("[loaded Amazon ad 600x90]", wide.events.toString());

        // The manufacturer stays set for the rest of this test, so the next load runs as on an
        // Amazon device.
        org.robolectric.shadows.ShadowBuild.setManufacturer("Amazon");
        AdRegistration.failNextLoad(AdError.ErrorCode.NO_FILL);
        MediationHost.MoPubEvents kindle = new MediationHost.MoPubEvents();
        host(new Size(320, 50)).loadMoPubBanner(held(new AmazonMopubAdapter()), activity, kindle, "label", "amazon-kindle", "id", "amz-5", "kindle_id", "kindle-5", "width", "320", "height", "50");
        runFor(1);
        // The SDK's NO_FILL reaches the listener as NETWORK_NO_FILL.
        assertEquals("[failed NETWORK_NO_FILL]", kindle.events.toString());
        // On this device the kindle_id value becomes the appId sent to the SDK.
        assertTrue(sdkLogged("AmazonAds", "{appId=kindle-5}"));
    }

    @Test
    public void dtbBannerAndInterstitialBidsReachTheirCoordinators() {
        MediationHost bannerHost = host(new Size(320, 50));
        BannerBidCoordinator banners = new BannerBidCoordinator(bannerHost.getScheduler());
        // The coordinator is set on the host before the request, so the DTB adapter stores its bid
        // there.
        bannerHost.bidCoordinator = banners;
        MediationHost.BannerEvents banner = new MediationHost.BannerEvents();
        held(new AmazonDtbAdmobBannerAdapter()).requestBannerAd(banner, activity, "dtb-top", "{slot:'slot-1', app:'app-1', bid_timeout:2}",
                new AdSize(), bannerHost.adMobRequest(), null);
        // Three seconds is longer than bid_timeout 2, so the bid request has finished before the
        // lookup.
        runFor(3);
        assertNotNull(banners.findBidInfo("dtb_slot:slot-1"));

        MediationHost interstitialHost = host(null);
        InterstitialBidCoordinator interstitials = new InterstitialBidCoordinator(interstitialHost.getScheduler());
        interstitialHost.bidCoordinator = interstitials;
        // This arms the DTB SDK's AdRegistration, not the legacy class imported above, because the
        // DTB adapters load through that SDK.
        com.amazon.device.ads.AdRegistration.failNextLoad(com.amazon.device.ads.AdError.ErrorCode.NO_FILL);
        held(new AmazonDtbAdmobInterstitialAdapter()).requestInterstitialAd(new MediationHost.InterstitialEvents(), activity, "dtb-int",
                "{slot:'slot-2', app:'app-1', bid_timeout:2}", interstitialHost.adMobRequest(), null);
        runFor(3);
        // The failed bid request stores nothing for slot-2.
        assertNull(interstitials.findBidInfo("dtb_slot:slot-2"));
        held(new AmazonDtbAdmobInterstitialAdapter()).requestInterstitialAd(new MediationHost.InterstitialEvents(), activity, "dtb-int",
                "{slot:'slot-2', app:'app-1', bid_timeout:2}", interstitialHost.adMobRequest(), null);
        runFor(3);
        // The same request repeated without an armed failure stores the bid.
        assertNotNull(interstitials.findBidInfo("dtb_slot:slot-2"));
    }

    /**
     * Passes null for hosts that have no banner space, as the interstitial tests do.
     */
    MediationHost host(Size spaceDp) {
        return held(new MediationHost(targeting, spaceDp));
    }

    <T> T held(T object) {
        // Returns its argument unchanged, so a call can be wrapped inline, as in held(new
        // AmazonAdmobBannerAdapter()).requestBannerAd(...).
        held.add(object);
        return object;
    }

    /**
     * Advances the main looper by whole seconds, unlike the millisecond runFor helpers in the
     * admob package tests.
     */
    private static void runFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Matches only DefaultUsageLogger lines that start with "LogEvent: " plus the prefix, e.g.
     * "BannerProvider-v2/AmazonBanner/Failed - NO_FILL".
     */
    private static boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("DefaultUsageLogger") && item.msg.startsWith("LogEvent: " + prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the part anywhere in a line under the tag, so "{appId=kindle-5}" is found inside a
     * longer loadAd line.
     */
    private static boolean sdkLogged(String tag, String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
