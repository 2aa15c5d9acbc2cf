/*
 * Tests the rules AdMobCustomBannerAdapter applies to each custom event call, creating the adapter
 * by class name the same way the mediation SDK does. Host is a mediated banner unit whose
 * request() hands the keywords of its current ad request to the event, and which records every
 * status it is given. Each test makes one or more calls through request(), idles the main looper
 * with runFor, and compares the ordered heard list. It also counts nested banner loads by scanning
 * AdMobStub log lines. The rules covered are the host's mediation key, min_version, singleFire,
 * soft_timeout and the hard_timeout of the request cache.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;
import android.view.View;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.layout.Size;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.rennovio.mirror.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules AdHelper.loadAd applies to an AdMob custom event, called as the SDK calls it: created by
 * class name, given a label, the server parameter JSON and the keywords of the hosting unit's request.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class CustomEventRulesTest {
    /**
     * Backs the scheduler given to Host, so nested loads and their callbacks run only inside
     * runFor.
     */
    private final MainThreadExecutor executor = new MainThreadExecutor();
    private Activity activity;
    private Host host;
    private final List<String> heard = new ArrayList<>();

    /** The hosting AdMob unit as custom events see it: the mediation key of its request and its statuses. */
    static class Host extends AbstractMediatedAdUnit<BannerBidCoordinator> {
        /**
         * Each entry is the ad name, a space and the status, e.g. "Once FAILED (No fill (single
         * fire).)" as checked in the singleFire test.
         */
        final List<String> statuses = new ArrayList<>();

        Host(Activity activity, ActionScheduler scheduler) {
            super(new DeviceInfoProvider(activity), scheduler, new BannerBidCoordinator(scheduler));
        }

        /**
         * adType is dropped; only the name and status are kept, which is all the assertions need.
         */
        @Override
        protected void setCurrentStatus(Class<? extends AdUnitConfiguration> adType, String adName, AdStatus adStatus) {
            statuses.add(adName + " " + adStatus);
        }

        @Override
        protected Size getMediatedAvailableSpaceDp() {
            // A fixed 320x50 dp space for mediated banners.
            return new Size(320, 50);
        }

        /**
         * Takes the keyword set of the host's ad request at the moment of the call; the returned
         * MediationAdRequest hands back that same set, so every event built from one call sees one
         * host load.
         */
        MediationAdRequest request() {
            final Set<String> keywords = getAdRequest().getKeywords();
            return () -> keywords;
        }
    }

    @Before
    public void setUp() {
        // Clearing the log here makes nestedLoads count only lines written by the current test.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new Host(activity, new ExecutionContextScheduler(executor));
    }

    /**
     * Instantiates the adapter by class name as the SDK would, then records "<label> received" or
     * "<label> failed"; the AdSize is a default one and no extras are passed.
     */
    private void request(String label, String serverParameter, MediationAdRequest mediationAdRequest) throws Exception {
        CustomEventBanner event = (CustomEventBanner) Class.forName(AdMobCustomBannerAdapter.class.getName()).newInstance();
        event.requestBannerAd(new CustomEventBannerListener() {
            @Override
            public void onReceivedAd(View view) {
                heard.add(label + " received");
            }

            @Override
            public void onFailedToReceiveAd() {
                heard.add(label + " failed");
            }

            @Override
            public void onClick() {
            }
        }, activity, label, serverParameter, new AdSize(), mediationAdRequest, null);
    }

    private static void runFor(int millis) {
        // Advances the main looper by the given milliseconds and runs every task that falls due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Counts AdMobStub lines that start with "Banner load for <id> ("; the trailing " (" keeps id
     * "a" from matching a line for a longer id such as "ab".
     */
    private static int nestedLoads(String adUnitId) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdMobStub")) {
            if (item.msg.startsWith("Banner load for " + adUnitId + " (")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void withoutTheHostsMediationKeyThereIsNoFill() throws Exception {
        // The only keyword is not the host's, so the event fails during the call itself (no runFor
        // is needed), and no nested load is started.
        request("Custom", "{\"id\":\"nested\"}", () -> Collections.singleton("_m-unknown"));
        assertEquals(Arrays.asList("Custom failed"), heard);
        assertEquals(0, nestedLoads("nested"));
    }

    @Test
    public void minVersionComparesRVersionsWith418AndOthersWithTheAppVersion() throws Exception {
        // The manifest's versionName is 1.0.
        request("above r", "{\"id\":\"a\",\"min_version\":\"r4.1.9\"}", host.request());
        // Taken with the test name, this shows that an r-prefixed min_version is compared against
        // 4.1.8: r4.1.9 fails, while r4.1.8 is equal and is served.
        request("equal r", "{\"id\":\"b\",\"min_version\":\"r4.1.8\"}", host.request());
        // Plain versions are compared with the app's 1.0: 1.0.1 is higher and fails, while "1"
        // counts as equal to 1.0 and is served.
        request("above app", "{\"id\":\"c\",\"min_version\":\"1.0.1\"}", host.request());
        request("equal app", "{\"id\":\"d\",\"min_version\":\"1\"}", host.request());
        // A min_version that cannot be parsed does not block the event.
        request("unparsable", "{\"id\":\"e\",\"min_version\":\"one\"}", host.request());
        runFor(500);
        // The failures come first because they are reported inside request(), while the receipts
        // arrive only once runFor runs the nested loads.
        assertEquals(Arrays.asList("above r failed", "above app failed", "equal r received", "equal app received", "unparsable received"), heard);
        // Events rejected by min_version never reach a nested load.
        assertEquals(0, nestedLoads("a") + nestedLoads("c"));
    }

    @Test
    public void singleFireLoadsALabelOncePerActivity() throws Exception {
        String once = "{\"id\":\"nested\",\"singleFire\":true}";
        request("Once", once, host.request());
        // Lets the first "Once" event finish before the repeat, so the repeat is judged against a
        // label that has already fired.
        runFor(500);
        request("Once", once, host.request());
        request("Other", once, host.request());
        runFor(500);
        // With identical parameters, a repeat of the label "Once" fails at once, while the new
        // label "Other" is still served; the rule is keyed by label.
        assertEquals(Arrays.asList("Once received", "Once failed", "Other received"), heard);
        assertTrue(host.statuses.contains("Once FAILED (No fill (single fire).)"));
    }

    @Test
    public void aRequestDroppedAtTheSoftTimeoutIsDestroyedAndTheHostsNextCustomEventLoadsAnew() throws Exception {
        // Both custom events serve one load of the host unit, as in AdMob's mediation waterfall.
        MediationAdRequest load = host.request();
        // A soft_timeout of 0 drops this event before its load answers; the assertion below shows
        // it reports neither received nor failed.
        request("Late", "{\"id\":\"late\",\"soft_timeout\":0}", load);
        runFor(500);
        // Passing the same load to both events makes them share one host request, so Next is the
        // host's next custom event for that load.
        request("Next", "{\"id\":\"next\"}", load);
        runFor(500);
        assertEquals(Arrays.asList("Next received"), heard);
        // Next started exactly one nested load of its own rather than receiving anything left over
        // from Late.
        assertEquals(1, nestedLoads("next"));
    }

    @Test
    public void theCacheReusesAnUnansweredRequestOnlyUntilTheHardTimeout() throws Exception {
        String slow = "{\"id\":\"slow\",\"hard_timeout\":1}";
        // No looper time passes between these two calls, so the first request is still unanswered
        // when the second one arrives and is reused from the cache.
        request("Slow", slow, host.request());
        request("Slow", slow, host.request());
        assertEquals(1, nestedLoads("slow"));

        // Moves the clock 2 s, past hard_timeout 1, without idling the looper; the first request
        // is still unanswered but too old to reuse, so a second nested load starts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        request("Slow", slow, host.request());
        assertEquals(2, nestedLoads("slow"));
    }
}
