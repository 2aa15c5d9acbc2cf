/*
 * Exercises Facebook ads in three roles through a shared NetworkTestBed. They run as banner units
 * that the bed's mediator tries in order, as an AdMob interstitial custom event that reports to
 * SdkListeners and to a host unit's status list, and as a MoPub banner custom event given the
 * local extras that a MoPub unit built. Each test arms a one-shot failure with
 * AdSettings.failNextLoad just before the load it should hit. Each test then advances time with
 * runFor so that callbacks have run before the assertions.
 */
package com.fentedex.foundation.advertising.facebook;

import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.fentedex.foundation.advertising.NetworkTestBed;
import com.fentedex.foundation.advertising.SdkListeners;
import com.fentedex.foundation.advertising.admob.adapter.facebook.FacebookAdapterRegistrar;
import com.fentedex.foundation.advertising.configuration.AdBannerSize;
import com.fentedex.foundation.advertising.configuration.AdConfigOptions;
import com.fentedex.foundation.advertising.configuration.FacebookBannerConfig;
import com.fentedex.foundation.advertising.configuration.FacebookBannerSize;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.advertising.mopub.MoPubAdapterRegistrar;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.mopub.mobileads.MoPubMediation;
import com.mopub.mobileads.MoPubView;
import com.rennovio.mirror.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Facebook banners in the framework's mediator, Facebook interstitials as an AdMob custom event and
 * Facebook banners as a MoPub custom event inside a MoPub unit.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class FacebookNetworkTest {
    private NetworkTestBed bed;

    @Before
    public void setUp() {
        bed = new NetworkTestBed();
        // Makes the Facebook configuration types buildable, so that addBanner can turn the
        // FacebookBannerConfig values below into units.
        FacebookAdapterRegistrar.register();
    }

    /**
     * The placement id doubles as the config id, with a full show rate of 1 and a 5 second soft
     * timeout; the height is fixed at 50.
     */
    private static FacebookBannerConfig banner(String placementId) {
        return new FacebookBannerConfig(placementId, FacebookBannerSize.BannerHeight50, new AdConfigOptions(placementId, 1f, 5));
    }

    @Test
    public void aFailedBannerGivesWayToTheNextFacebookUnit() {
        // Only one failure is armed, so the first unit's load fails and the mediator falls through
        // to the second, whose load succeeds.
        AdSettings.failNextLoad(1001);
        View first = bed.addBanner(banner("first"));
        View second = bed.addBanner(banner("second"));
        bed.startBanners();
        NetworkTestBed.runFor(1000);

        // The failed unit stays hidden, and the text check proves that the view on display holds
        // the second placement's ad.
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("Facebook Audience Network ad second", ((TextView) ((AdView) second).getChildAt(0)).getText().toString());
    }

    @Test
    public void interstitialLoadsShowsAndOnceFailsAsAnAdMobCustomEvent() {
        // The host unit supplies the AdMob request that links the adapter to it, and it collects
        // the statuses the custom event reports.
        NetworkTestBed.HostUnit<InterstitialBidCoordinator> host = bed.interstitialHost();
        SdkListeners sdk = new SdkListeners();
        FacebookAdmobInterstitialAdapter adapter = new FacebookAdmobInterstitialAdapter();
        // The server parameter is JSON carrying the placement id, here p1.
        adapter.requestInterstitialAd(sdk.admobInterstitial, bed.activity, "FacebookInterstitial", "{\"placement_id\":\"p1\"}", host.request, null);
        NetworkTestBed.runFor(500);
        // Called only after the load has had time to finish; both shown and dismissed appear
        // before the next request, so the display runs through to dismissal within the following
        // interval.
        adapter.showInterstitial();
        NetworkTestBed.runFor(500);

        AdSettings.failNextLoad(1001);
        // A fresh adapter takes the armed failure, which adds failed to the SDK events and a
        // second REQUESTING, then FAILED, to the host statuses.
        new FacebookAdmobInterstitialAdapter().requestInterstitialAd(sdk.admobInterstitial, bed.activity, "FacebookInterstitial", "{\"placement_id\":\"p2\"}", host.request, null);
        NetworkTestBed.runFor(500);

        assertEquals(Arrays.asList("received", "shown", "dismissed", "failed"), sdk.events);
        // The FAILED status carries the armed code: 1001 comes back as "Load failed with error
        // code 1001".
        assertEquals(Arrays.asList("REQUESTING", "RECEIVED", "SHOWING", "DISMISSING", "REQUESTING",
                "FAILED (Failed to receive interstitial ad, error message:Load failed with error code 1001)"),
                host.statuses);
    }

    @Test
    public void insideAMoPubUnitABannerIsServedAndErrorsMapToMoPubCodes() {
        // Needed so that the MoPubBannerConfiguration becomes a MoPub unit, whose local extras the
        // Facebook custom event then receives.
        MoPubAdapterRegistrar.register();
        MoPubView mopub = (MoPubView) bed.addBanner(new MoPubBannerConfiguration("mopub", AdBannerSize.Banner320x50));
        bed.startBanners();
        NetworkTestBed.runFor(1000);
        // What the MoPub SDK hands a custom event it picked for this unit.
        Map<String, Object> localExtras = mopub.getLocalExtras();
        SdkListeners sdk = new SdkListeners();

        // fb1 with width 320 loads, giving the first event "loaded" and setting sdk.banner.
        MoPubMediation.loadBanner(new FacebookMoPubAdapter(), bed.activity, sdk.mopubBanner, localExtras, serverExtras("fb1", "320"));
        NetworkTestBed.runFor(500);
        // The Facebook load error 1001 reaches the MoPub listener as NETWORK_NO_FILL.
        AdSettings.failNextLoad(1001);
        MoPubMediation.loadBanner(new FacebookMoPubAdapter(), bed.activity, sdk.mopubBanner, localExtras, serverExtras("fb2", "320"));
        NetworkTestBed.runFor(500);
        // A non-numeric width is rejected with ADAPTER_CONFIGURATION_ERROR; no runFor follows, yet
        // the event is in the list, so this rejection is reported synchronously.
        MoPubMediation.loadBanner(new FacebookMoPubAdapter(), bed.activity, sdk.mopubBanner, localExtras, serverExtras("fb3", "wide"));
        // Empty local extras lack what the MoPub unit put there, and they are also rejected with
        // ADAPTER_CONFIGURATION_ERROR without waiting.
        MoPubMediation.loadBanner(new FacebookMoPubAdapter(), bed.activity, sdk.mopubBanner, new HashMap<String, Object>(), serverExtras("fb4", "320"));

        assertEquals(Arrays.asList("loaded", "failed NETWORK_NO_FILL", "failed ADAPTER_CONFIGURATION_ERROR",
                "failed ADAPTER_CONFIGURATION_ERROR"), sdk.events);
        // The banner handed to the MoPub listener is Facebook's own AdView.
        assertTrue(sdk.banner instanceof AdView);
    }

    /**
     * Mirrors the server extras MoPub sends this custom event: placement id, width and height as
     * strings, plus a label.
     */
    private static Map<String, String> serverExtras(String placementId, String width) {
        Map<String, String> extras = new HashMap<>();
        extras.put("id", placementId);
        extras.put("width", width);
        extras.put("height", "50");
        extras.put("label", "FacebookViaMoPub");
        return extras;
    }
}
