/*
 * Tests AdMarvel ads reached three ways: as a banner that the framework's provider factory builds
 * and a sequential mediator runs, through the AdMob mediation adapters for banners and
 * interstitials, and as a MoPub custom event. Each test moves time by idling Robolectric's main
 * looper and checks the events that listeners record and the lines logged through ShadowLog.
 * MediationHost supplies the ad request, targeting and scheduler, and every host and adapter goes
 * into the held list so it stays referenced until the test ends.
 */
package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.admarvel.android.ads.AdMarvelUtils;
import com.google.ads.AdSize;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.admob.adapter.admarvel.AdmarvelAdapterRegistry;
import com.fentedex.foundation.advertising.SimpleAdSequencer;
import com.fentedex.foundation.advertising.amazon.MediationHost;
import com.fentedex.foundation.advertising.configuration.AdMarvelBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.location.Location2;
import com.fentedex.foundation.advertising.mediation.AdUnitLogic;
import com.fentedex.foundation.advertising.mediation.CompositeAdDiagnostics;
import com.fentedex.foundation.advertising.mediation.FirstAdLoadedLogger;
import com.fentedex.foundation.advertising.mediation.SequentialAdMediator;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.DefaultAdProviderFactory;
import com.fentedex.foundation.advertising.provider.Gender;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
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
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.fentedex.foundation.advertising.amazon.MediationHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AdMarvel ads through the framework, on the stand-in SDK.
 */
@RunWith(AppTestRunner.class)
public class AdMarvelAdsTest {
    private Activity activity;
    private UserTargetingInformation targeting;
    /** What the ad SDKs hold while a request runs: hosts, schedulers and custom events. */
    private final List<Object> held = new ArrayList<>();

    @Before
    public void setUp() {
        // Log lines left by an earlier test would otherwise satisfy logged and sdkLogged.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Default targeting for the hosts; only the second test swaps in location and gender.
        targeting = new DeviceInfoProvider(activity);
    }

    @Test
    public void registeredBannerFailsOnceInTheMediatorThenFills() throws Exception {
        // After registration the com.mologiq namespace maps to AdMarvelBannerConfiguration, which
        // is checked before any unit is built.
        AdmarvelAdapterRegistry.register(); // as AdProviderRegistry does
        assertEquals(AdMarvelBannerConfiguration.class, AdMediatorRegistry.getNamespaceProviders().get("com.mologiq"));
        RelativeLayout panel = new RelativeLayout(activity);
        activity.setContentView(panel);
        // The activity and targeting go into a container whose accessor the provider factory
        // receives.
        ManagedContainer container = new ManagedContainer("AdUnitContainer");
        container.resolve(Activity.class).toInstance(activity);
        container.resolve(UserTargetingInformation.class).toInstance(targeting);
        AdUnitConfiguration configuration = new AdMarvelBannerConfiguration("partner-1", "site-1", AdUnitConfiguration.ADSIZE_320x50);
        AdProvider unit = new DefaultAdProviderFactory(PlatformSpecific.getInstance().getStorage(), container.getAccessor()).create(configuration);
        View view = (View) unit.getView().getNativeView();
        // The unit's view is attached to the activity's content so its visibility and text can be
        // checked once an ad fills.
        panel.addView(view);
        CompositeAdDiagnostics diagnostics = new CompositeAdDiagnostics();
        ActionScheduler scheduler = host(null).getScheduler();
        SequentialAdMediator mediator = new SequentialAdMediator(new FirstAdLoadedLogger(), scheduler, diagnostics);
        mediator.add(new AdUnitLogic(unit, configuration.getId(), 1f, 5, configuration.getSettingsName()));
        // Only the next AdMarvel load fails, with code 204 and NO_AD_FOUND; the load after it
        // fills.
        AdMarvelUtils.failNextLoad(204, AdMarvelUtils.ErrorReason.NO_AD_FOUND);

        // The first request runs within the first second of looper time and fails as set up above.
        new SimpleAdSequencer(mediator, 30, scheduler, diagnostics).resumeAds();
        runFor(1);
        // Loggers are drained before ShadowLog is searched so the mediator's failure event has
        // been written.
        TestHost.drainLoggers();
        assertTrue(logged("BannerProvider-v2/AdMarvelBanner/Failed - Failed to receive ad with cause NO_AD_FOUND"));
        // In the next thirty seconds the sequencer requests again, and that load fills, making the
        // view visible with the site id as its text.
        runFor(30);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("AdMarvel ad (site site-1)", text(view));
    }

    @Test
    public void adMobBannerTakesTheIdOfTheBestSizeAndSendsTheTargeting() {
        // Targeting with a location only for the provider name AdMarvelLocationTest and a male
        // gender, so the wide request's SDK log shows both.
        UserTargetingInformation located = new DeviceInfoProvider(activity) {
            @Override
            public Location2 getLocationForProvider(String providerName) {
                return "AdMarvelLocationTest".equals(providerName) ? new Place(47.60621, -122.33207) : null;
            }

            @Override
            public Gender getGender() {
                return Gender.MALE;
            }
        };
        // One site id per banner size; the adapter picks by the space its host offers: 800dp wide
        // gets the 728x90 id, 360dp gets the 320x50 id, and a key set with only id320x50 yields
        // site-s even at 400dp.
        String keys = "{partner:'p-1', id728x90:'site-728', id320x50:'site-320'}";
        MediationHost.BannerEvents wide = new MediationHost.BannerEvents();
        // Only this host is built with the located targeting, so only the wide request carries
        // location and gender.
        held(new AdMarvelAdmobAdapter()).requestBannerAd(wide, activity, "admarvel-wide", keys, new AdSize(),
                held(new MediationHost(located, new Size(800, 100))).adMobRequest(), null);
        MediationHost.BannerEvents narrow = new MediationHost.BannerEvents();
        held(new AdMarvelAdmobAdapter()).requestBannerAd(narrow, activity, "admarvel-narrow", keys, new AdSize(),
                host(new Size(360, 50)).adMobRequest(), null);
        MediationHost.BannerEvents smallOnly = new MediationHost.BannerEvents();
        held(new AdMarvelAdmobAdapter()).requestBannerAd(smallOnly, activity, "admarvel-small", "{partner:'p-1', id320x50:'site-s'}",
                new AdSize(), host(new Size(400, 50)).adMobRequest(), null);
        runFor(1);

        assertEquals("[received AdMarvel ad (site site-728)]", wide.events.toString());
        assertEquals("[received AdMarvel ad (site site-320)]", narrow.events.toString());
        assertEquals("[received AdMarvel ad (site site-s)]", smallOnly.events.toString());
        // The coordinates appear rounded to four decimals, 47.60621 as 47.6062 and -122.33207 as
        // -122.3321, and the gender as m.
        assertTrue(sdkLogged("site site-728 {", "GEOLOCATION=47.6062,-122.3321", "GENDER=m", "APP_VERSION=1.0"));
        // The narrow request, on default targeting, sends only the app version.
        assertTrue(sdkLogged("site site-320 {APP_VERSION=1.0}"));
    }

    @Test
    public void adMobInterstitialShowsOnlyAReceivedAd() {
        MediationHost.InterstitialEvents events = new MediationHost.InterstitialEvents();
        AdMarvelAdmobInterstitialAdapter adapter = held(new AdMarvelAdmobInterstitialAdapter());
        adapter.requestInterstitialAd(events, activity, "admarvel-int", "{partner:'p-1', id:'site-int'}", host(null).adMobRequest(), null);
        runFor(1);
        // Showing after the fill adds shown and then dismissed, so the list reads received, shown,
        // dismissed.
        adapter.showInterstitial();
        runFor(1);
        assertEquals("[received, shown, dismissed]", events.events.toString());

        // The next load fails with code 500 and a connectivity error reason.
        AdMarvelUtils.failNextLoad(500, AdMarvelUtils.ErrorReason.NETWORK_CONNECTIVITY_ERROR);
        MediationHost.InterstitialEvents failing = new MediationHost.InterstitialEvents();
        MediationHost host = host(null);
        AdMarvelAdmobInterstitialAdapter failed = held(new AdMarvelAdmobInterstitialAdapter());
        failed.requestInterstitialAd(failing, activity, "admarvel-int", "{partner:'p-1', id:'site-int'}", host.adMobRequest(), null);
        runFor(1);
        // Showing an ad that failed to load adds no event, so the list stays at failed.
        failed.showInterstitial();
        runFor(1);
        assertEquals("[failed]", failing.events.toString());
        // The host also records a FAILED status naming ADMARVEL and the cause; the statuses text
        // is the assertion message so a mismatch shows what was recorded.
        assertTrue(host.statuses.toString(), host.statuses.contains("FAILED (For ADMARVEL with cause NETWORK_CONNECTIVITY_ERROR)"));
    }

    @Test
    public void moPubBannerFillsOrFailsOnce() throws Exception {
        Constructor<AdMarvelMoPubAdapter> create = AdMarvelMoPubAdapter.class.getDeclaredConstructor();
        create.setAccessible(true); // as the MoPub SDK creates its custom events
        MediationHost.MoPubEvents filled = new MediationHost.MoPubEvents();
        // Server parameters go as alternating key and value strings: label, partner, id, width and
        // height; each newInstance gives a fresh custom event, so the two loads share no state.
        host(new Size(320, 50)).loadMoPubBanner(held(create.newInstance()), activity, filled,
                "label", "admarvel-top", "partner", "p-1", "id", "site-m", "width", "320", "height", "50");
        runFor(1);
        AdMarvelUtils.failNextLoad(204, AdMarvelUtils.ErrorReason.NO_AD_FOUND);
        MediationHost.MoPubEvents failed = new MediationHost.MoPubEvents();
        host(new Size(320, 50)).loadMoPubBanner(held(create.newInstance()), activity, failed,
                "label", "admarvel-bottom", "partner", "p-1", "id", "site-n", "width", "320", "height", "50");
        runFor(1);
        assertEquals("[loaded AdMarvel ad (site site-m)]", filled.events.toString());
        // AdMarvel's NO_AD_FOUND reaches the MoPub listener as NETWORK_NO_FILL.
        assertEquals("[failed NETWORK_NO_FILL]", failed.events.toString());
    }

    private MediationHost host(Size spaceDp) {
        // Every host is kept in held so it outlives the request it starts.
        return held(new MediationHost(targeting, spaceDp));
    }

    /**
     * Returns its argument so that building and holding an object fit into one expression.
     */
    private <T> T held(T object) {
        held.add(object);
        return object;
    }

    /**
     * Advances the main looper's clock and runs every task due within the given seconds, which is
     * how delayed SDK answers arrive.
     */
    private static void runFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Matches usage events by the DefaultUsageLogger tag and a prefix after "LogEvent: "; one
     * matching line is enough.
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
     * True only when a single AdMarvel-tagged line contains every part, in any order; parts spread
     * over several lines do not count.
     */
    private static boolean sdkLogged(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            boolean all = item.tag.equals("AdMarvel");
            for (String part : parts) {
                // Each part is still checked, but one miss leaves all false for this line.
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fixed position for the location-aware targeting; altitude and distance are zero and the
     * native object null, while the request log shows latitude and longitude.
     */
    private static final class Place implements Location2 {
        private final double latitude;
        private final double longitude;

        Place(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public double getAltitude() {
            return 0;
        }

        @Override
        public <T> T getNativeObject(Class<? extends T> returnClass) {
            return null;
        }

        @Override
        public float distanceTo(Location2 end) {
            return 0;
        }
    }
}
