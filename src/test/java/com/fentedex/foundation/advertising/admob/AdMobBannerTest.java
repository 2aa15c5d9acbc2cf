/*
 * Runs the AdMob banner first through a BannerAdController in a Robolectric activity and then as a
 * single unit from its provider factory. The controller registers every network's providers,
 * configures ads for a 480x800 screen and turns display on; the test then advances the main looper
 * and checks which child of the ad panel is visible and what the usage logger wrote. Settings pins
 * the configuration to an in-house banner followed by an AdMob unit, so the order of units in the
 * panel is known.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.admob.adapter.admarvel.AdmarvelAdapterRegistry;
import com.fentedex.foundation.advertising.admob.adapter.admob.AdmobAdapterRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.amazon.AmazonAdapterRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.amazon.dtb.AmazonAdSetup;
import com.fentedex.foundation.advertising.admob.adapter.facebook.FacebookAdapterRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.millennial.MillennialRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.mopub.MopubRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.rubicon.RubiconAdapterRegistrar;
import com.fentedex.foundation.advertising.configuration.AdBannerType;
import com.fentedex.foundation.advertising.configuration.AdConfigOptions;
import com.fentedex.foundation.advertising.configuration.AdDisplayOptions;
import com.fentedex.foundation.advertising.configuration.AdMediatorConfiguration;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.BannerAdSize;
import com.fentedex.foundation.advertising.configuration.InHouseBannerConfiguration;
import com.fentedex.foundation.advertising.inhouse.InHouseRegistry;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.DefaultExpandListener;
import com.fentedex.foundation.advertising.settings.MoPubAdSettings;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.banner.AdContainerManager;
import com.fentedex.foundation.android.advertising.banner.AdLayoutSettings;
import com.fentedex.foundation.android.advertising.banner.BannerAdController;
import com.fentedex.foundation.android.advertising.device.AndroidDeviceInfo;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayStore;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.layout.Size;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.TestHost;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AdMob banner unit as the app's banner ads run it: a BannerAdController in an activity, its
 * AdContainer building the units of the configuration through the registered provider factories.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class AdMobBannerTest {
    /**
     * Runs scheduled ad actions on the main thread, so idling the main looper also runs them.
     */
    private final MainThreadExecutor executor = new MainThreadExecutor();
    private Controller controller;

    /**
     * The built-in configuration: the in-house banner, then an AdMob unit. Explicit, so that the
     * segment settings which the settings task loads on a background thread (the in-house banner
     * at a show rate of 0.2, no unit named AdMob) can't replace it in a race with the first layout.
     */
    public static class Settings implements MoPubAdSettings {
        /**
         * Ignores the size and banner type: every call returns the same two-unit list.
         */
        @Override
        public AdMediatorConfiguration getAdConfiguration(Size size, AdBannerType adBannerType) {
            return new AdMediatorConfiguration(Arrays.<AdUnitConfiguration>asList(
                    new InHouseBannerConfiguration(AdUnitConfiguration.ADSIZE_320x50),
                    new AdMobBannerConfiguration("admob-banner", BannerAdSize.BannerAd320x50, new AdConfigOptions("AdMob", 1f, 5))),
                    AdDisplayOptions.UseExplicitSettings);
        }

        @Override
        public String getMoPubConfigurationAdUnitId() {
            return "";
        }

        @Override
        public boolean isAdLoggerEnabled() {
            return false;
        }
    }

    static class Controller extends BannerAdController {
        Controller(Activity activity, AdContainerManager manager) {
            // Settings.class gives the controller the fixed two-unit configuration above.
            super(activity, AndroidDeviceInfo.class, Settings.class, new GooglePlayStore(), manager);
        }

        @Override
        public void registerProviders() {
            // The app's registrars, as AdProviderRegistry calls them.
            InHouseRegistry.register();
            AdmarvelAdapterRegistry.register();
            AdmobAdapterRegistrar.register();
            AmazonAdapterRegistrar.register();
            AmazonAdSetup.register();
            FacebookAdapterRegistrar.register();
            MillennialRegistrar.register();
            MopubRegistrar.register();
            RubiconAdapterRegistrar.register();
        }
    }

    private static void runFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theInHouseBannerShowsFirstAndTheAdMobUnitReplacesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        // The manager lays the ad panel into the frame, where the assertions find it as the first
        // child.
        controller = new Controller(activity, new AdContainerManager(activity, frame, new AdLayoutSettings()));
        // Providers are registered before configureAds, whose units are built through the
        // registered factories.
        controller.initializeProviders(activity);
        controller.configureAds(new Size(480, 800));
        // Display is turned on last, once the units exist.
        controller.updateAdDisplayState(true);

        runFor(1);
        // Units sit in the panel in configuration order: index 0 is the in-house banner, index 1
        // the AdMob view.
        ViewGroup panel = (ViewGroup) frame.getChildAt(0);
        View inHouse = panel.getChildAt(0);
        AdView adMob = (AdView) panel.getChildAt(1);
        assertEquals(View.VISIBLE, inHouse.getVisibility());

        // Within twenty more seconds the AdMob unit fills and takes over; the in-house view
        // becomes INVISIBLE, not GONE.
        runFor(20);
        assertEquals(View.INVISIBLE, inHouse.getVisibility());
        assertEquals(View.VISIBLE, adMob.getVisibility());
        // The AdMob view's first child shows the network name, which identifies the filled ad.
        assertEquals("AdMob", ((TextView) adMob.getChildAt(0)).getText());
        // Loggers are drained before ShadowLog is searched so the Displayed event is present.
        TestHost.drainLoggers();
        assertTrue(logged("BannerProvider-v2/AdMob/Displayed"));
        // The AdMob and Facebook namespaces must be among those the registrars added.
        assertTrue(AdMediatorRegistry.getNamespaces().containsAll(Arrays.asList("com.google.android.gms.ads", "com.facebook.ads")));
    }

    @Test
    public void aFailedAdMobLoadReachesTheUnitsListenersWithItsErrorCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the AdMob registrar is needed to build a single unit from its factory.
        AdmobAdapterRegistrar.register();
        ActionScheduler scheduler = new ExecutionContextScheduler(executor);
        // The unit gets its own scheduler and bid coordinator, with no controller around it.
        AdProvider unit = new AdMobAdProviderFactory(activity, scheduler, new BannerBidCoordinator(scheduler), new DeviceInfoProvider(activity))
                .create(new AdMobBannerConfiguration("admob-banner", BannerAdSize.BannerAd320x50));
        final List<String> heard = new ArrayList<>();
        unit.addListener(new DefaultExpandListener() {
            @Override
            public void onReceivedAd() {
                heard.add("received");
            }

            @Override
            public void onAdFailure(String reason) {
                heard.add(reason);
            }
        });

        // Only the next load fails, with NO_FILL; the request after it fills.
        AdRequest.failNextLoad(AdRequest.ERROR_CODE_NO_FILL);
        unit.requestAd();
        runFor(1);
        unit.requestAd();
        runFor(1);
        // The failure reaches the listener as "Error code 3", the value of ERROR_CODE_NO_FILL, and
        // the second request as received.
        assertEquals(Arrays.asList("Error code 3", "received"), heard);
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
}
