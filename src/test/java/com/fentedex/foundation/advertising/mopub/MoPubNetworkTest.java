/*
 * Covers MoPub within the framework: banner units that the bed's mediator tries in order, the size
 * a MoPub banner gets inside a frame the registry watches, MoPub interstitials and banners as
 * AdMob custom events, and how a registered header-bidding helper's keywords reach a MoPub
 * banner's request. setUp clears ShadowLog so that logged() sees only this test's usage events. It
 * then registers the MoPub adapters after creating a fresh bed. MoPubView.failNextLoad arms one
 * failing load just before the load it should hit.
 */
package com.fentedex.foundation.advertising.mopub;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentedex.foundation.advertising.NetworkTestBed;
import com.fentedex.foundation.advertising.SdkListeners;
import com.fentedex.foundation.advertising.configuration.AdBannerSize;
import com.fentedex.foundation.advertising.configuration.AdConfigOptions;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.google.ads.AdSize;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * MoPub banners in the framework's mediator, MoPub banners and interstitials as AdMob custom events,
 * and the bid keywords a header-bidding helper adds to a MoPub request.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class MoPubNetworkTest {
    private NetworkTestBed bed;

    @Before
    public void setUp() {
        ShadowLog.clear();
        bed = new NetworkTestBed();
        MoPubAdapterRegistrar.register();
    }

    /**
     * The ad unit id doubles as the config id, with a full show rate, a 5 s soft timeout and a
     * fixed 320x50 size.
     */
    private static MoPubBannerConfiguration banner(String adUnitId) {
        return new MoPubBannerConfiguration(adUnitId, AdBannerSize.Banner320x50, new AdConfigOptions(adUnitId, 1f, 5));
    }

    @Test
    public void aFailedBannerGivesWayToTheNextMoPubUnit() {
        // A single NETWORK_NO_FILL makes the first unit give way to the second.
        MoPubView.failNextLoad(MoPubErrorCode.NETWORK_NO_FILL);
        View first = bed.addBanner(banner("first"));
        View second = bed.addBanner(banner("second"));
        bed.startBanners();
        NetworkTestBed.runFor(1000);

        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("MoPub ad second", ((TextView) ((MoPubView) second).getChildAt(0)).getText().toString());
    }

    @Test
    public void aMoPubBannerGetsItsOwnSizeInAFrameThatTheRegistryWatches() {
        View view = bed.addBanner(banner("sized"));
        ((ViewGroup) view.getParent()).removeView(view);
        FrameLayout frame = new FrameLayout(bed.activity);
        // The listener is attached before the view is added, so the addition is seen and the
        // banner gets its layout size.
        AdMediatorRegistry.attachHierarchyListener(frame);
        frame.addView(view);

        // The 320x50 dp size is scaled by screen density and rounded; at density 1.5 that gives
        // 480 by 75 pixels.
        float density = bed.activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(320 * density), view.getLayoutParams().width);
        assertEquals(Math.round(50 * density), view.getLayoutParams().height);
    }

    @Test
    public void interstitialLoadsShowsAndOnceFailsAsAnAdMobCustomEvent() {
        NetworkTestBed.HostUnit<InterstitialBidCoordinator> host = bed.interstitialHost();
        SdkListeners sdk = new SdkListeners();
        MoPubInterstitialAdapter adapter = new MoPubInterstitialAdapter();
        // The JSON server parameter carries the MoPub ad unit id.
        adapter.requestInterstitialAd(sdk.admobInterstitial, bed.activity, "MoPubInterstitial", "{\"id\":\"int-1\"}", host.request, null);
        NetworkTestBed.runFor(500);
        adapter.showInterstitial();
        NetworkTestBed.runFor(500);

        // One no-fill fails the int-2 request, which gives the final failed event.
        MoPubView.failNextLoad(MoPubErrorCode.NETWORK_NO_FILL);
        new MoPubInterstitialAdapter().requestInterstitialAd(sdk.admobInterstitial, bed.activity, "MoPubInterstitial", "{\"id\":\"int-2\"}", host.request, null);
        NetworkTestBed.runFor(500);

        assertEquals(Arrays.asList("received", "shown", "dismissed", "failed"), sdk.events);
    }

    @Test
    public void anAdMobBannerRequestServesTheMoPubUnitOfTheSizeThatFits() {
        NetworkTestBed.HostUnit<BannerBidCoordinator> host = bed.bannerHost();
        SdkListeners sdk = new SdkListeners();
        // The JSON maps banner sizes to MoPub unit ids; with a default AdSize, the assertion shows
        // the 320x50 id "small" is the one served.
        new MoPubAdmobAdapter().requestBannerAd(sdk.admobBanner, bed.activity, "MoPubViaAdMob",
                "{\"id320x50\":\"small\",\"id728x90\":\"large\"}", new AdSize(), host.request, null);
        NetworkTestBed.runFor(500);

        assertEquals(Collections.singletonList("received"), sdk.events);
        assertEquals("MoPub ad small", ((TextView) ((MoPubView) sdk.banner).getChildAt(0)).getText().toString());
    }

    /** A bid helper as a header-bidding network registers it: its tags become MoPub keywords. */
    static class Bid extends AbstractMoPubBannerBidHelper {
        Bid() {
            super(LoggerFactory.getLogger("TestBid"));
        }

        @Override
        protected Collection<Pair<String, String>> getKeywords() {
            // The comma-separated key:value pairs end up, in this order, at the end of the MoPub
            // request's keywords.
            return parseKeywords("amzn_b:bid1,amzn_h:aax");
        }
    }

    @Test
    public void aBidOfTheBannerSizeIsAppendedToTheUserKeywordsAndItsLoadIsRecorded() throws InterruptedException {
        // Registered for 320 by 50, matching the banner size of the unit added next.
        bed.bannerBids.registerBidInfo("amazon", 320, 50, new Bid(), null, 30);
        MoPubView view = (MoPubView) bed.addBanner(banner("bid"));
        bed.startBanners();
        NetworkTestBed.runFor(1000);

        // The user keywords come first, starting with "model:" and ending with "ads:6", and the
        // bid's two keywords follow them.
        String keywords = view.getKeywords();
        assertTrue(keywords, keywords.startsWith("model:"));
        assertTrue(keywords, keywords.endsWith(",ads:6,amzn_b:bid1,amzn_h:aax"));
        assertEquals(View.VISIBLE, view.getVisibility());
        TestHost.drainLoggers();
        // Loading with a bid leaves a usage log event that mentions HeaderBidding.
        assertTrue(logged("HeaderBidding"));
    }

    /**
     * Matches the text anywhere in a message under the usage logger's tag, not only at its start.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("DefaultUsageLogger") && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
