/*
 * Drives banner mediation end to end in a Robolectric activity. addUnits builds each unit through
 * a DefaultAdProviderFactory backed by a ManagedContainer, adds its view hidden to one panel and
 * hands it to a SequentialAdMediator. A SimpleAdSequencer with a 30 second cycle then starts the
 * search. Tests advance the main looper with runFor and judge the outcome by view visibility, by
 * the request list that TestNetworkProviderFactory keeps, and by usage log lines captured by
 * ShadowLog. The scheduler, mediator and diagnostics built in setUp are shared by every unit, so
 * each test adds its units before calling resumeAds.
 */
package com.fentedex.foundation.advertising.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.SimpleAdSequencer;
import com.fentedex.foundation.advertising.TestNetworkConfiguration;
import com.fentedex.foundation.advertising.TestNetworkConfiguration.Answer;
import com.fentedex.foundation.advertising.TestNetworkProviderFactory;
import com.fentedex.foundation.advertising.configuration.AdConfigOptions;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.InHouseBannerConfiguration;
import com.fentedex.foundation.advertising.inhouse.InHouseRegistry;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.DefaultAdProviderFactory;
import com.fentedex.foundation.advertising.settings.GtmAdSettingsProvider;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.mediation.AndroidAdDiagnosticsLayout;
import com.fentedex.foundation.android.layout.ViewWrapper;
import com.fentedex.foundation.android.ui.TextLabelView;
import com.fentedex.foundation.layout.Point2;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayStore;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.container.ManagedContainer;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Banner mediation in an activity: units built from their configurations by the container-resolved
 * factories, tried in order by the mediator, cycled by the sequencer.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class BannerMediationTest {
    private final MainThreadExecutor executor = new MainThreadExecutor();
    /**
     * The mediator and the sequencer both run their timed steps on this scheduler over the
     * main-thread executor, so those steps advance as runFor idles the main looper.
     */
    private final ActionScheduler scheduler = new ExecutionContextScheduler(executor);
    private Activity activity;
    private RelativeLayout panel;
    private CompositeAdDiagnostics diagnostics;
    private SequentialAdMediator mediator;
    /**
     * Unit views in the order they were added, so views.get(i) belongs to the i-th configuration
     * passed to addUnits.
     */
    private final List<View> views = new ArrayList<>();

    @Before
    public void setUp() {
        // Clears static state that earlier tests leave behind: the captured log lines that
        // logged() scans and the names the test network records on each request.
        ShadowLog.clear();
        TestNetworkProviderFactory.requests.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel = new RelativeLayout(activity);
        activity.setContentView(panel);
        // Makes in-house banners and TestNetworkConfiguration buildable, so the factory in
        // addUnits can create units for both configuration types.
        InHouseRegistry.register();
        AdUnitConfiguration.registerProvider(TestNetworkConfiguration.class, TestNetworkProviderFactory.class);
        diagnostics = new CompositeAdDiagnostics();
        // diagnostics is shared with the sequencer and, in the first test, with the overlay, which
        // is how the overlay learns the current unit.
        mediator = new SequentialAdMediator(new FirstAdLoadedLogger(), scheduler, diagnostics);
    }

    private void addUnits(AdUnitConfiguration... configurations) {
        // Each call gets its own container holding the activity and a settings loader, which the
        // factory reaches through the container's accessor.
        ManagedContainer container = new ManagedContainer("AdUnitContainer");
        container.resolve(Activity.class).toInstance(activity);
        container.resolve(ValueLoader.class).toInstance(new GtmAdSettingsProvider(activity, new GooglePlayStore()));
        DefaultAdProviderFactory factory = new DefaultAdProviderFactory(PlatformSpecific.getInstance().getStorage(), container.getAccessor());
        for (AdUnitConfiguration configuration : configurations) {
            AdProvider unit = factory.create(configuration);
            View view = (View) unit.getView().getNativeView();
            // Views start hidden, so visibility shows exactly which unit the mediator is
            // displaying.
            view.setTag(configuration.getId());
            view.setVisibility(View.INVISIBLE);
            panel.addView(view);
            views.add(view);
            // Show rate, soft timeout and settings name pass from the configuration into the
            // per-unit logic. In the search test, a show rate of 0 skips "never" and a 2 s timeout
            // moves on from "slow".
            mediator.add(new AdUnitLogic(unit, configuration.getId(), configuration.getShowRate(),
                    configuration.getSoftTimeoutSeconds(), configuration.getSettingsName()));
        }
    }

    /**
     * answer decides whether the network fills, fails or stays silent once delayMillis has passed.
     */
    private static TestNetworkConfiguration network(String id, Answer answer, int delayMillis, float showRate, int timeoutSeconds) {
        return new TestNetworkConfiguration(id, answer, delayMillis, new AdConfigOptions(id, showRate, timeoutSeconds));
    }

    /**
     * Idles the main looper for the given number of seconds, running everything due in that span.
     */
    private static void runFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void inHouseBannerShowsAtOnceAndANetworkAdReplacesIt() throws Exception {
        // The in-house banner is first; the network fills 500 ms after its request.
        addUnits(new InHouseBannerConfiguration(AdUnitConfiguration.ADSIZE_320x50), network("net", Answer.FILL, 500, 1f, 5));
        // The overlay joins the shared diagnostics and is laid out in the panel, so its first
        // label can name the unit on display.
        AndroidAdDiagnosticsLayout overlay = new AndroidAdDiagnosticsLayout(activity);
        diagnostics.addDiagnosticsListener(overlay);
        overlay.SetParent(new ViewWrapper(panel));
        overlay.setSize(new Size(320, 100));
        overlay.ApplyLayout(Point2.ZERO);
        new SimpleAdSequencer(mediator, 30, scheduler, diagnostics).resumeAds();

        // At 1 s the in-house banner is showing and the network ad is not yet on display.
        runFor(1);
        assertEquals(View.VISIBLE, views.get(0).getVisibility());
        assertEquals(View.INVISIBLE, views.get(1).getVisibility());

        // By 6 s the network ad has taken over and the in-house view is hidden again.
        runFor(5);
        assertEquals(View.VISIBLE, views.get(1).getVisibility());
        assertEquals(View.INVISIBLE, views.get(0).getVisibility());
        // Drains the loggers so the usage events reach the log that logged() scans.
        TestHost.drainLoggers();
        assertTrue(logged("InHouseAds/Display/"));
        assertTrue(logged("BannerProvider-v2/net/Displayed"));
        // The overlay's first child label names the unit now on display.
        assertEquals("current:   net", ((TextLabelView) ((ViewGroup) overlay.getView().getNativeView()).getChildAt(0)).getText());
    }

    @Test
    public void searchSkipsZeroShowRateAndFallsThroughTimeoutsAndFailures() throws Exception {
        // slow never answers and has a 2 s timeout; never has a show rate of 0; fails fails after
        // 100 ms; fills fills after 100 ms.
        addUnits(network("slow", Answer.SILENT, 0, 1f, 2), network("never", Answer.FILL, 0, 0f, 5),
                network("fails", Answer.FAIL, 100, 1f, 5), network("fills", Answer.FILL, 100, 1f, 5));
        new SimpleAdSequencer(mediator, 30, scheduler, diagnostics).resumeAds();

        runFor(1);
        // At 1 s only slow has been requested, because the mediator waits on it until its soft
        // timeout.
        assertEquals(1, TestNetworkProviderFactory.requests.size());
        runFor(2);
        // By 3 s the search has gone slow, fails, fills. never was skipped without any request,
        // and the failure of fails led straight on to fills.
        assertEquals(java.util.Arrays.asList("slow", "fails", "fills"), TestNetworkProviderFactory.requests);
        assertEquals(View.VISIBLE, views.get(3).getVisibility());
        TestHost.drainLoggers();
        // The 2 s wait on slow is recorded as a SoftTimeout event.
        assertTrue(logged("BannerProvider-v2/slow/SoftTimeout"));
    }

    @Test
    public void anAdFoundLateStillStaysTheMinimumDisplayTime() {
        // The search takes 25 s of the 30 s cycle; the ad then stays 0.666 x 30 s, not the 5 s left.
        addUnits(network("late", Answer.FILL, 25000, 1f, 30));
        new SimpleAdSequencer(mediator, 30, scheduler, diagnostics).resumeAds();

        // At 26 s the ad found at 25 s is on display.
        runFor(26);
        assertEquals(View.VISIBLE, views.get(0).getVisibility());
        // At 41 s, 16 s after the ad appeared, there is still one request, so the 5 s left in the
        // cycle did not cut the display short.
        runFor(15);
        assertEquals(1, TestNetworkProviderFactory.requests.size());
        // At 46 s, past 25 s plus about 20 s of minimum display, the next search has issued a
        // second request.
        runFor(5);
        assertEquals(2, TestNetworkProviderFactory.requests.size());
    }

    /**
     * Matches by prefix, so "InHouseAds/Display/" accepts any in-house display event logged under
     * the usage logger's tag.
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
