/*
 * Drives the interstitial manager on the main looper with a test ad factory whose loads answer
 * after `loadDelayMillis`, and checks loading, showing, reloading after dismiss, expiry, a
 * throttled no-fill retry and a load that never answers. Each listener callback is recorded as a
 * string in `heard`, which the tests compare with expected lists. Time moves only through
 * `runFor`, which runs every task that falls due as the looper's clock advances. `setUp` resets
 * the test ad's static state and builds a manager that is not yet started, and `tearDown` clears
 * the manager's shared state.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.TestInterstitialAd;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.rennovio.mirror.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The interstitial manager as the interstitial controller starts it: a unit factory and the main
 * thread executor, then start() and showAd().
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class InterstitialAdManagerTest {
    private final MainThreadExecutor executor = new MainThreadExecutor();
    /**
     * Runs the factory's delayed actions through the main thread executor, so `runFor` reaches
     * them.
     */
    private final ActionScheduler scheduler = new ExecutionContextScheduler(executor);
    private final List<String> heard = new ArrayList<>();
    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onDisplay(AdInfo info) {
            // The suffix lets a test tell an ad shown after its expiry from a fresh one.
            heard.add("display " + info.getName() + (info.isExpired() ? " (expired)" : ""));
        }

        @Override
        public void onDismiss(AdInfo info) {
            heard.add("dismiss");
        }

        @Override
        public void onError(String message, AdInfo info) {
            heard.add("error " + message);
        }
    };
    private InterstitialAdManager manager;

    @Before
    public void setUp() {
        // The test ad's lists and delay are static, so without this reset the counts of one test
        // would carry into the next.
        TestInterstitialAd.created.clear();
        TestInterstitialAd.nextErrors.clear();
        // At 100 ms, `runFor(200)` is enough for the first load to answer.
        TestInterstitialAd.loadDelayMillis = 100;
        // Built without starting, so a test can still configure the manager, as `setExpireSeconds`
        // does, before the first load begins.
        manager = InterstitialAdManager.initializeWithoutStart(TestInterstitialAd.factory(scheduler), executor);
    }

    @After
    public void tearDown() {
        InterstitialAdManager.cleanForUnitTesting();
    }

    private static void runFor(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loadedAdIsShownAndTheNextOneLoadsAfterDismiss() {
        manager.start();
        runFor(200);
        assertTrue(manager.isAdLoaded());

        manager.showAd(listener);
        // The callbacks arrive without running the looper, since `heard` is checked right away.
        TestInterstitialAd.created.get(0).dismiss();
        assertEquals(List.of("display TestInterstitial", "dismiss"), heard);
        assertFalse(manager.isAdLoaded());

        // Within 1200 ms of the dismiss a second ad has been created and its 100 ms load has
        // answered.
        runFor(1200);
        assertEquals(2, TestInterstitialAd.created.size());
        assertTrue(manager.isAdLoaded());
    }

    @Test
    public void expiredAdStaysShowableWhileTheNextOneLoads() {
        manager.setExpireSeconds(60);
        manager.start();
        runFor(200);

        // The first ad loaded near 100 ms and expires near 60100 ms. By the end of
        // `runFor(60000)`, at 60200 ms, the replacement has started but cannot answer for 10 s, so
        // `isAdLoaded` can only mean the expired ad.
        TestInterstitialAd.loadDelayMillis = 10000;
        runFor(60000);
        assertEquals(2, TestInterstitialAd.created.size());
        assertTrue(manager.isAdLoaded());

        manager.showAd(listener);
        assertEquals(List.of("display TestInterstitial (expired)"), heard);
    }

    @Test
    public void quickNoFillCountsAsThrottledAndIsRetriedAfterTheDelay() {
        // Makes the first load fail with no fill, which arrives within the 100 ms delay.
        TestInterstitialAd.nextErrors.add(AdError2.NO_FILL);
        manager.start();
        runFor(200);

        manager.showAd(listener);
        assertEquals(List.of("error Ad is not loaded yet (Ad throttled )"), heard);

        // By 14200 ms no retry has started, but by 15700 ms a second ad exists and its load has
        // answered, which places the retry delay in that window.
        runFor(14000);
        assertEquals(1, TestInterstitialAd.created.size());
        runFor(1500);
        assertEquals(2, TestInterstitialAd.created.size());
        assertTrue(manager.isAdLoaded());
    }

    @Test
    public void aLoadThatNeverAnswersIsReplacedAtTheTimeoutLateInTheClock() {
        // 25 days is 2,160,000,000 ms, more than `Integer.MAX_VALUE`, so the timeout has to be
        // measured on clock values that no longer fit in an int.
        shadowOf(getMainLooper()).idleFor(Duration.ofDays(25));
        // A 100 s load never answers within the test. Seeing a second ad by 31000 ms shows that
        // the load timeout fires before then.
        TestInterstitialAd.loadDelayMillis = 100000;
        manager.start();
        runFor(31000);
        assertEquals(2, TestInterstitialAd.created.size());
    }
}
