/*
 * Tests the default interstitial of InterstitialAdController, first through the whole controller
 * and then through AdMobInterstitialAd used directly. A Controller subclass with a Provider that
 * is always enabled is registered through the base class's static initialize. The test idles the
 * main looper until the ad has loaded, then shows the ad and records each callback in the shared
 * heard list. The second test forces three failed loads with AdRequest.failNextLoad and checks
 * which AdError2 each error code becomes. tearDown resets the interstitial manager so that each
 * test builds its own controller.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.AdError2;
import com.fentedex.foundation.advertising.provider.AdEventListener;
import com.fentedex.foundation.advertising.provider.AdInfo;
import com.fentedex.foundation.advertising.provider.AdListener2;
import com.fentedex.foundation.advertising.provider.InterstitialAdManager;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.banner.AdProviderBase;
import com.fentedex.foundation.android.advertising.banner.InterstitialAdController;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.h.RemoteConfigSource;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.google.android.gms.ads.AdRequest;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.R;
import com.rennovio.mirror.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The default interstitial of the foundation's InterstitialAdController: an AdMobInterstitialAd
 * built by AdProviderBase, loaded once the remote config arrives, then shown.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class AdMobInterstitialTest {
    /**
     * Drives the ExecutionContextScheduler of the second test, so its callbacks run only when the
     * main looper is idled.
     */
    private final MainThreadExecutor executor = new MainThreadExecutor();
    /**
     * Callbacks are added in the order they arrive, so the assertions check both which events
     * happened and their sequence; JUnit builds a new instance for each test, so the list starts
     * empty.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Gives the controller a provider with a fixed AdMob unit id that reports enabled regardless
     * of configuration, so loading is not gated on a remote setting.
     */
    static class Provider extends AdProviderBase {
        @Override
        protected String admobAdUnitId() {
            return "admob-interstitial";
        }

        @Override
        protected boolean enabled() {
            return true;
        }
    }

    /**
     * The constructor passes a container id and a raw resource as the config source; canLoad and
     * applyConfig are overridden so that nothing in that config can block or alter the load.
     */
    static class Controller extends InterstitialAdController {
        Controller(Activity activity) {
            super(activity, new Provider(), new MainThreadExecutor(), new DeviceInfoProvider(activity), "GTM-TEST", R.raw.interstitial_gtm_kl6k22_v8);
        }

        /**
         * Hands a new Controller to the base class's static initialize and reads it back through
         * getInstance, so the test works on the instance the base class holds; the cast is needed
         * because getInstance is typed to the base class.
         */
        static Controller start(Activity activity) {
            initialize(LoggerFactory.getLogger("TestInterstitialAdController"), new Controller(activity));
            return (Controller) getInstance();
        }

        @Override
        protected boolean canLoad() {
            return true;
        }

        @Override
        protected void applyConfig(RemoteConfigSource source) {
        }
    }

    @After
    public void tearDown() {
        // Runs after each test so that interstitial manager state kept between tests does not
        // carry into the next test's start.
        InterstitialAdManager.cleanForUnitTesting();
    }

    @Test
    public void theControllerLoadsTheAdMobInterstitialAndShowsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Controller controller = Controller.start(activity);
        TestHost.drainLoggers();
        // Two seconds of looper time let the config arrive and the load finish; the instrumented
        // time package makes the foundation clock advance with these idles.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(controller.isAdLoaded());

        // Only display, dismiss and error are recorded, and display carries the ad's name, so the
        // final list shows which ad showed and that no error came between.
        controller.showAd(new AdEventListener() {
            @Override
            public void onDisplay(AdInfo info) {
                heard.add("display " + info.getName());
            }

            @Override
            public void onDismiss(AdInfo info) {
                heard.add("dismiss");
            }

            @Override
            public void onError(String message, AdInfo info) {
                heard.add("error " + message);
            }
        });
        // One second lets both callbacks run; the expected list shows the "AdMob non-mediated" ad
        // displayed and then dismissed, with no error entry.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("display AdMob non-mediated", "dismiss"), heard);
    }

    @Test
    public void loadErrorsMapToTheirAdErrors() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExecutionContextScheduler scheduler = new ExecutionContextScheduler(executor);
        // Built directly with the unit id the Provider uses, which bypasses the controller so that
        // each load result reaches this listener unchanged.
        AdMobInterstitialAd ad = new AdMobInterstitialAd(activity, scheduler, new InterstitialBidCoordinator(scheduler), "admob-interstitial", new DeviceInfoProvider(activity));
        // Records "load" or the AdError2 name; display and dismiss are ignored because this test
        // never shows the ad.
        ad.setListener(new AdListener2() {
            @Override
            public void onLoad() {
                heard.add("load");
            }

            @Override
            public void onError(AdError2 adError) {
                heard.add(adError.name());
            }

            @Override
            public void onDisplay() {
            }

            @Override
            public void onDismiss() {
            }
        });
        // Two named AdMob codes and one code outside them; the expected list maps them to
        // NETWORK_ERROR, NO_FILL and OTHER.
        for (int code : new int[] {AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_NO_FILL, 7}) {
            // Arms a failure for the next load only, so it must be called again before each
            // loadAd.
            AdRequest.failNextLoad(code);
            ad.loadAd();
            // Idling inside the loop delivers each error before the next load starts, which keeps
            // heard in the same order as the codes.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // None of the three loads succeeded, so no ad is held afterwards.
        assertFalse(ad.isAdLoaded());
        assertEquals(Arrays.asList("NETWORK_ERROR", "NO_FILL", "OTHER"), heard);
    }
}
