/*
 * Checks Millennial ads through a shared NetworkTestBed in three roles: banner units that the
 * bed's mediator tries in order, an AdMob interstitial custom event, and a MoPub banner custom
 * event given a MoPub unit's local extras. MMSDK.failNextLoad arms one failing load just before
 * the load it should hit, and runFor advances time so that callbacks have run before the
 * assertions. The MoPub test sets the static DeviceInfoProvider.gender, and tearDown resets it to
 * UNKNOWN so later tests do not inherit it.
 */
package com.fentedex.foundation.advertising.millennial;

import android.view.View;
import android.widget.TextView;

import com.fentedex.foundation.advertising.NetworkTestBed;
import com.fentedex.foundation.advertising.SdkListeners;
import com.fentedex.foundation.advertising.configuration.AdBannerSize;
import com.fentedex.foundation.advertising.configuration.AdConfigOptions;
import com.fentedex.foundation.advertising.configuration.MillennialBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.StandardAdSize;
import com.fentedex.foundation.advertising.mopub.MoPubAdapterRegistrar;
import com.fentedex.foundation.advertising.provider.Gender;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.millennialmedia.MMSDK;
import com.mopub.mobileads.MoPubMediation;
import com.mopub.mobileads.MoPubView;
import com.rennovio.mirror.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Millennial banners in the framework's mediator, Millennial interstitials as an AdMob custom
 * event, and Millennial banners as a MoPub custom event inside a MoPub unit.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class MillennialNetworkTest {
    private NetworkTestBed bed;

    @Before
    public void setUp() {
        bed = new NetworkTestBed();
        // Makes the Millennial configuration types buildable, so the bed can create Millennial
        // banner units.
        MillennialRegistrar.register();
    }

    @After
    public void tearDown() {
        // gender is static and would otherwise carry FEMALE from the MoPub test into later ones.
        DeviceInfoProvider.gender = Gender.UNKNOWN;
    }

    private static MillennialBannerConfiguration banner(String placementId) {
        // Every banner uses site-1 and 320x50; the placement id doubles as the config id, with a
        // full show rate and a 5 s soft timeout.
        return new MillennialBannerConfiguration("site-1", placementId, StandardAdSize.SIZE_320x50, new AdConfigOptions(placementId, 1f, 5));
    }

    @Test
    public void aFailedBannerGivesWayToTheNextMillennialUnit() {
        // One load fails with code 5, so the first unit gives way and the second one fills.
        MMSDK.failNextLoad(5);
        View first = bed.addBanner(banner("first"));
        View second = bed.addBanner(banner("second"));
        bed.startBanners();
        NetworkTestBed.runFor(1000);

        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        // The view on display is a MillennialAdWrapper whose first child's text names the second
        // placement.
        assertEquals("Millennial Media ad second", ((TextView) ((MillennialAdWrapper) second).getChildAt(0)).getText().toString());
    }

    @Test
    public void interstitialLoadsShowsAndOnceFailsAsAnAdMobCustomEvent() {
        NetworkTestBed.HostUnit<InterstitialBidCoordinator> host = bed.interstitialHost();
        SdkListeners sdk = new SdkListeners();
        AdmobInterstitialAdapter adapter = new AdmobInterstitialAdapter();
        // The server parameter JSON carries both a site id and a placement id.
        adapter.requestInterstitialAd(sdk.admobInterstitial, bed.activity, "MillennialInterstitial", "{\"site_id\":\"s\",\"placement_id\":\"p1\"}", host.request, null);
        NetworkTestBed.runFor(500);
        adapter.showInterstitial();
        NetworkTestBed.runFor(500);

        // Code 3 fails only the p2 request, and its cause text ends up in the host's last status.
        MMSDK.failNextLoad(3);
        new AdmobInterstitialAdapter().requestInterstitialAd(sdk.admobInterstitial, bed.activity, "MillennialInterstitial", "{\"site_id\":\"s\",\"placement_id\":\"p2\"}", host.request, null);
        NetworkTestBed.runFor(500);

        assertEquals(Arrays.asList("received", "shown", "dismissed", "failed"), sdk.events);
        assertEquals("FAILED (Failed to receive interstitial ad with cause Load failed with error code 3)",
                host.statuses.get(host.statuses.size() - 1));
    }

    @Test
    public void insideAMoPubUnitABannerIsServedForTheServersSiteAndTheUsersGender() {
        // Set before loading so the adapter can pass it on: the assertions see female in the SDK's
        // user data and a gend search modifier on the banner.
        DeviceInfoProvider.gender = Gender.FEMALE;
        MoPubAdapterRegistrar.register();
        MoPubView mopub = (MoPubView) bed.addBanner(new MoPubBannerConfiguration("mopub", AdBannerSize.Banner320x50));
        bed.startBanners();
        NetworkTestBed.runFor(1000);
        SdkListeners sdk = new SdkListeners();
        // These server extras carry their own site id, and the SDK's app info ends up with site-9
        // from them.
        Map<String, String> serverExtras = new HashMap<>();
        serverExtras.put("id", "placement-9");
        serverExtras.put("site_id", "site-9");
        serverExtras.put("width", "320");
        serverExtras.put("height", "50");

        MoPubMediation.loadBanner(new MillennialMopubAdapter(), bed.activity, sdk.mopubBanner, mopub.getLocalExtras(), serverExtras);
        NetworkTestBed.runFor(500);

        assertEquals(Collections.singletonList("loaded"), sdk.events);
        assertTrue(sdk.banner instanceof MillennialAdWrapper);
        // The site from the server extras reached the SDK's app info.
        assertEquals("AppInfo[siteId=site-9]", MMSDK.getAppInfo().toString());
        assertEquals("female", MMSDK.getUserData().getGender());
        assertEquals("gend", ((MillennialAdWrapper) sdk.banner).getSearchModifier());
    }
}
