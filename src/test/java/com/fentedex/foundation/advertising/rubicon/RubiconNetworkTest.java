/*
 * Exercises the network's adapters on a shared `NetworkTestBed`, which hosts an activity, banner
 * placements, bid stores and helpers for advancing the looper. The network's views are made to
 * fail one load with `RFMAdView.failNextLoad`. The tests then check view visibility, the events
 * recorded on `SdkListeners`, the bid store's contents and whether the browser activity is
 * finishing. Each test gets a fresh bed, and the network's adapters are registered again.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentedex.foundation.advertising.NetworkTestBed;
import com.fentedex.foundation.advertising.SdkListeners;
import com.fentedex.foundation.advertising.configuration.AdBannerSize;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.advertising.mopub.MoPubAdapterRegistrar;
import com.fentedex.foundation.android.advertising.headerbidding.CachedContent;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.mopub.mobileads.MoPubMediation;
import com.mopub.mobileads.MoPubView;
import com.rennovio.mirror.AppTestRunner;
import com.syrodex.sdk.HTMLBrowserView;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Rubicon banners in the framework's mediator, Rubicon interstitials as an AdMob custom event, and
 * a won Fastlane bid served as a MoPub custom event inside a MoPub unit, and the back key on the
 * SDK's browser.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class RubiconNetworkTest {
    private NetworkTestBed bed;

    @Before
    public void setUp() {
        bed = new NetworkTestBed();
        RubiconRegistrar.register();
    }

    private static AdUnitConfiguration banner(String appId) {
        // A show rate of 1 keeps every unit in the rotation, so the failover depends only on load
        // results.
        return new RubiconBannerConfiguration(appId, "account-1", AdUnitConfiguration.ADSIZE_320x50).reconfigureWithShowRate(1f, 5);
    }

    @Test
    public void aFailedBannerGivesWayToTheNextRubiconUnit() {
        // Only the next load fails, so the first unit gets no fill and the second one fills.
        RFMAdView.failNextLoad("No fill");
        View first = bed.addBanner(banner("first"));
        View second = bed.addBanner(banner("second"));
        bed.startBanners();
        NetworkTestBed.runFor(1000);

        // The failed unit is hidden with `INVISIBLE`, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("Rubicon ad second", ((TextView) ((RFMAdView) second).getChildAt(0)).getText().toString());
        float density = bed.activity.getResources().getDisplayMetrics().density;
        // The width is 320 dp converted to pixels and truncated by the cast; at a density of 1.5
        // it is 480.
        assertEquals((int) (320 * density), second.getLayoutParams().width);
    }

    @Test
    public void interstitialLoadsShowsAndOnceFailsAsAnAdMobCustomEvent() {
        NetworkTestBed.HostUnit<InterstitialBidCoordinator> host = bed.interstitialHost();
        SdkListeners sdk = new SdkListeners();
        RubiconAdmobInterstitialAdapter adapter = new RubiconAdmobInterstitialAdapter();
        // The server parameter is JSON carrying the zone and account ids. `host.request` ties the
        // ad to the bed's interstitial bid coordinator.
        adapter.requestInterstitialAd(sdk.admobInterstitial, bed.activity, "RubiconInterstitial", "{\"id\":\"zone-1\",\"account_id\":\"a\"}", host.request, null);
        NetworkTestBed.runFor(500);
        // Showing and then running the looper produces both the `"shown"` and `"dismissed"`
        // events.
        adapter.showInterstitial();
        NetworkTestBed.runFor(500);

        RFMAdView.failNextLoad("No fill");
        // A new adapter instance makes the second request, so the forced failure reaches a fresh
        // load.
        new RubiconAdmobInterstitialAdapter().requestInterstitialAd(sdk.admobInterstitial, bed.activity, "RubiconInterstitial", "{\"id\":\"zone-2\",\"account_id\":\"a\"}", host.request, null);
        NetworkTestBed.runFor(500);

        assertEquals(Arrays.asList("received", "shown", "dismissed", "failed"), sdk.events);
        // Only the host's most recent status is checked, which is the failure of the second
        // request.
        assertEquals("FAILED (No ad received.)", host.statuses.get(host.statuses.size() - 1));
    }

    @Test
    public void aWonFastlaneBidIsServedFromItsPrefetchedRequestAndConsumed() {
        MoPubAdapterRegistrar.register();
        MoPubView mopub = (MoPubView) bed.addBanner(new MoPubBannerConfiguration("mopub", AdBannerSize.Banner320x50));
        bed.startBanners();
        // The MoPub placement is started first so its local extras are ready to pass to the
        // mediation call.
        NetworkTestBed.runFor(1000);
        RFMAdRequest prefetched = RubiconAdView.createRequest("account-1", "fastlane-zone", AdUnitConfiguration.ADSIZE_320x50, bed.targeting);
        // The adapter is expected to serve this same request object, which the later targeting
        // check relies on.
        RubiconAdView.setCurrentFastlaneAdRequest(prefetched);
        // Places a won bid for the network at 320x50; the content stub claims no tags and is never
        // used.
        bed.bannerBids.registerBidInfo("rubicon", 320, 50, new CachedContent() {
            @Override public boolean containsTag(String tag) { return false; }
            @Override public boolean isUsed() { return false; }
            @Override public void handleClicked() { }
        }, null, 30);
        SdkListeners sdk = new SdkListeners();
        Map<String, String> serverExtras = new HashMap<>();
        // The width and height extras must match the registered bid's size for it to be found.
        serverExtras.put("id", "fastlane");
        serverExtras.put("width", "320");
        serverExtras.put("height", "50");

        MoPubMediation.loadBanner(new RubiconMopubAdapter(), bed.activity, sdk.mopubBanner, mopub.getLocalExtras(), serverExtras);
        // The prefetched ad counts as received at once, before the view's own load answers.
        NetworkTestBed.runFor(10);

        assertEquals(Collections.singletonList("loaded"), sdk.events);
        // Serving the bid removes it from the store, so it cannot be served again.
        assertTrue(bed.bannerBids.getBidsForSize(AdUnitConfiguration.ADSIZE_320x50).isEmpty());
        // The adapter writes its version into the prefetched request's targeting.
        assertEquals("mp_adp_1.3.0", prefetched.getTargetingInfoHashMap().get("adp_version"));
        assertSame(RFMAdView.class, sdk.banner.getClass());
    }

    @Test
    public void theBackKeyOnTheSdkBrowsersWebViewClosesTheBrowser() throws Exception {
        // Registered on the application, so the hook sees the browser activity as it is created.
        bed.activity.getApplication().registerActivityLifecycleCallbacks(new BackButtonActivityHack());
        ActivityController<HTMLBrowserView> browser = Robolectric.buildActivity(HTMLBrowserView.class).create();
        FrameLayout page = new FrameLayout(browser.get());
        WebView webView = new WebView(browser.get());
        page.addView(webView);
        // Puts a `WebView` inside the browser's content, where the key listener is looked up
        // below.
        browser.get().setContentView(page);
        browser.start().resume().visible();

        // What View.dispatchKeyEvent does with a key for the web view (Robolectric's WebView keeps
        // keys to itself).
        Field listenerInfo = View.class.getDeclaredField("mListenerInfo");
        listenerInfo.setAccessible(true);
        Object listeners = listenerInfo.get(webView);
        Field keyListener = listeners.getClass().getDeclaredField("mOnKeyListener");
        keyListener.setAccessible(true);
        ((View.OnKeyListener) keyListener.get(listeners)).onKey(webView, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The finish is posted rather than done inside the key handler, so it only shows after the
        // looper runs.
        assertFalse(browser.get().isFinishing());
        NetworkTestBed.runFor(10);
        assertTrue(browser.get().isFinishing());
    }
}
