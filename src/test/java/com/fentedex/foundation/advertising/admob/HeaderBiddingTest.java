/*
 * Tests header bidding: pre-bid requests started on banner or interstitial bid coordinators store
 * bids under tags, and BidActivation adapters called through AdMob mediation look those bids up. A
 * server parameter names the tag, a price and, for banners, which bid sources to wait for. Banner
 * activations are created by class name with the host's request keywords, while interstitial
 * activations are routed through AdRequest.mediateNextLoad before loadAd. Callbacks go into the
 * heard list, and logged scans ShadowLog by tag and prefix. Each test idles the main looper to let
 * bids arrive, wait, be consumed, or expire.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;
import android.view.View;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.admob.adapter.amazon.dtb.AmazonAdSetup;
import com.fentedex.foundation.advertising.admob.adapter.amazon.dtb.AmazonBannerAdapter;
import com.fentedex.foundation.advertising.admob.adapter.amazon.dtb.AmazonInterstitialAd;
import com.fentedex.foundation.advertising.admob.adapter.amazon.dtb.AmazonProvider;
import com.fentedex.foundation.advertising.admob.adapter.rubicon.RubiconBannerAd;
import com.fentedex.foundation.advertising.configuration.AmazonDtbConfiguration;
import com.fentedex.foundation.advertising.provider.AdError2;
import com.fentedex.foundation.advertising.provider.AdListener2;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.DefaultExpandListener;
import com.fentedex.foundation.advertising.rubicon.RubiconAdView;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.layout.Size;
import com.google.ads.AdSize;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.AdRequest;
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
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Header bidding: pre-bid requests store bids with the bid coordinators, and the BidActivation custom
 * events that AdMob's mediation calls consume them.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class HeaderBiddingTest {
    /**
     * Backs the scheduler shared by the coordinators and ad objects, so all bid work runs only
     * when runFor idles the looper.
     */
    private final MainThreadExecutor executor = new MainThreadExecutor();
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private ActionScheduler scheduler;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Logs are drained and ShadowLog is cleared before each test, so logged sees only lines
        // written after setup.
        TestHost.drainLoggers();
        ShadowLog.clear();
        scheduler = new ExecutionContextScheduler(executor);
    }

    private static void runFor(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Creates the BidActivation banner adapter by class name with the label "Bid" and the host's
     * current keywords, and records "received <view class simple name>" or "failed".
     */
    private void activateBanner(CustomEventRulesTest.Host host, String serverParameter) throws Exception {
        CustomEventBanner event = (CustomEventBanner) Class.forName("com.fentedex.foundation.advertising.admob.BidActivationAdmobBannerAdapter").newInstance();
        event.requestBannerAd(new CustomEventBannerListener() {
            @Override
            public void onReceivedAd(View view) {
                heard.add("received " + view.getClass().getSimpleName());
            }

            @Override
            public void onFailedToReceiveAd() {
                heard.add("failed");
            }

            @Override
            public void onClick() {
            }
        }, activity, "Bid", serverParameter, new AdSize(), host.request(), null);
    }

    /**
     * Returns true on the first line under the tag that starts with the prefix; the rest of each
     * line is not checked.
     */
    private static boolean logged(String tag, String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anAmazonInterstitialBidIsActivatedOnceAndTheMediatedInterstitialShows() {
        InterstitialBidCoordinator coordinator = new InterstitialBidCoordinator(scheduler);
        // The request is keyed "amazon_interstitial" and targets slot-1; start sends it, and after
        // 500 ms exactly one bid is stored.
        coordinator.getOrCreateRequest("amazon_interstitial",
                AmazonInterstitialAd.create(activity, coordinator, "amazon-app", "slot-1", new DeviceInfoProvider(activity), null, 60),
                false, 5).start();
        runFor(500);
        assertEquals(1, coordinator.getAllBids().size());

        // Shares the coordinator that holds the bid, which is what lets the activation inside this
        // host's load find it.
        final AdMobInterstitialAd host = new AdMobInterstitialAd(activity, scheduler, coordinator, "host-interstitial", new DeviceInfoProvider(activity));
        host.setListener(new AdListener2() {
            @Override
            public void onLoad() {
                heard.add("load");
            }

            @Override
            public void onError(AdError2 adError) {
                heard.add("error " + adError.name());
            }

            @Override
            public void onDisplay() {
                heard.add("display");
            }

            @Override
            public void onDismiss() {
                heard.add("dismiss");
            }
        });
        // The tag "dtb_slot:slot-1" matches the slot of the pre-bid above; the mopub_id is the
        // unit the log check below expects the mediated interstitial to load.
        String bid = "{\"tags\":\"dtb_slot:slot-1\",\"price\":2.5,\"top\":true,\"mopub_id\":\"mopub-interstitial\"}";
        // Routes the host's next AdRequest load through BidActivationAdmobInterstitialAdapter with
        // this label and parameter, in the way AdMob mediation would call a custom event.
        AdRequest.mediateNextLoad(BidActivationAdmobInterstitialAdapter.class.getName(), "Amazon bid", bid);
        host.loadAd();
        runFor(1000);
        // Showing only after a full second of looper time ensures that the load callback has
        // already arrived.
        host.showAd();
        runFor(1000);
        assertEquals(Arrays.asList("load", "display", "dismiss"), heard);
        // Confirms that the activation loaded the interstitial unit named by the bid's mopub_id.
        assertTrue(logged("MoPub", "interstitial load adUnitId=mopub-interstitial"));

        // The bid is used up: the next activation of the tag has nothing to serve.
        AdRequest.mediateNextLoad(BidActivationAdmobInterstitialAdapter.class.getName(), "Amazon bid", bid);
        // The same tag is activated again, but its bid was consumed by the first activation.
        host.loadAd();
        runFor(1000);
        // The earlier events stay in the list, and the only new entry is the NO_FILL error from
        // the second load.
        assertEquals(Arrays.asList("load", "display", "dismiss", "error NO_FILL"), heard);
        assertEquals(0, coordinator.getAllBids().size());
    }

    @Test
    public void aBannerActivationWaitsForTheRubiconBidInFlight() throws Exception {
        CustomEventRulesTest.Host host = new CustomEventRulesTest.Host(activity, scheduler);
        // Uses the host's own coordinator, so the activation made through this host sees the
        // request that is still in flight.
        BannerBidCoordinator coordinator = host.bidCoordinator;
        coordinator.getOrCreateBidRequest("rubicon", new Size(320, 50),
                RubiconBannerAd.create(activity, scheduler, coordinator,
                        RubiconAdView.createRequest("account", "rubicon-app", new Size(320, 50), new DeviceInfoProvider(activity)), 30),
                false, 5).start();

        // The tag "rpfl_rubicon-app:320x50" matches the app id and size of the request above; with
        // wait set to "all", the activation waits for pending requests instead of answering at
        // once.
        activateBanner(host, "{\"tags\":\"rpfl_rubicon-app:320x50\",\"price\":1.2,\"wait\":\"all\"}");
        // Nothing is reported during the call, so the activation is waiting rather than failing.
        assertEquals(0, heard.size());
        runFor(1000);
        // After the bid arrives, the activation serves the bid's own view class, RFMAdView.
        assertEquals(Arrays.asList("received RFMAdView"), heard);
        // Serving the bid removes it from the coordinator.
        assertNull(coordinator.findBidInfo("rpfl_rubicon-app:320x50"));
    }

    @Test
    public void aBidThatMissesTheWaitIsStillStoredForItsLifespan() throws Exception {
        CustomEventRulesTest.Host host = new CustomEventRulesTest.Host(activity, scheduler);
        BannerBidCoordinator coordinator = host.bidCoordinator;
        // The bid request may take 20 ms; Amazon's stand-in answers after 50 ms.
        coordinator.getOrCreateBidRequest("amazon_banner", new Size(320, 50),
                AmazonBannerAdapter.create(activity, coordinator, new Size(320, 50), "amazon-app", "slot-2", new DeviceInfoProvider(activity), null, 30),
                false, 0.02).start();

        // Waits only for "amazon_banner", whose request ends at its 0.02 timeout before the bid
        // arrives.
        activateBanner(host, "{\"tags\":\"dtb_slot:slot-2\",\"price\":1.0,\"wait\":\"amazon_banner\"}");
        runFor(1000);
        // The activation fails because its wait ended with no bid stored for the tag.
        assertEquals(Arrays.asList("failed"), heard);
        TestHost.drainLoggers();
        // The bid request's timeout is recorded as a usage event, and logs are drained first so
        // that event can be found in ShadowLog.
        assertTrue(logged("DefaultUsageLogger", "LogEvent: HeaderBidding/amazon_banner/Timeout"));
        // The late bid is still stored after the failed wait, so a later activation could use it.
        assertNotNull(coordinator.findBidInfo("dtb_slot:slot-2"));

        runFor(30000);
        // After 30 more seconds the bid is gone, which matches the 30 passed to create and the bid
        // lifespan named in the test.
        assertNull(coordinator.findBidInfo("dtb_slot:slot-2"));
    }

    @Test
    public void theAmazonDtbUnitStoresABidUnderItsSizeAndReportsNoAd() {
        // Registers the Amazon setup before the provider creates the DTB unit.
        AmazonAdSetup.register();
        BannerBidCoordinator coordinator = new BannerBidCoordinator(scheduler);
        // The unit is built from an AmazonDtbConfiguration for slot-3 at 320x50 and stores its bid
        // in this coordinator.
        AdProvider unit = new AmazonProvider(activity, coordinator, new DeviceInfoProvider(activity))
                .create(new AmazonDtbConfiguration("amazon-app", "slot-3", new Size(320, 50)));
        // Only failures are recorded, because this unit is expected to report failure even when a
        // bid arrives.
        unit.addListener(new DefaultExpandListener() {
            @Override
            public void onAdFailure(String reason) {
                heard.add(reason);
            }
        });
        unit.requestAd();
        runFor(500);
        // The reason says that a bid was received and that no ad is shown, so the DTB unit never
        // fills its own slot.
        assertEquals(Arrays.asList("HBT: No ad expected (bid received)."), heard);
        // The bid is stored under the configured 320x50 size only; a lookup for 728x90 finds
        // nothing.
        assertEquals(1, coordinator.getBidsForSize(new Size(320, 50)).size());
        assertEquals(0, coordinator.getBidsForSize(new Size(728, 90)).size());

        // Without a lifespan of its own the bid lives the banner default of 20 s.
        runFor(21000);
        assertEquals(0, coordinator.getBidsForSize(new Size(320, 50)).size());
    }
}
