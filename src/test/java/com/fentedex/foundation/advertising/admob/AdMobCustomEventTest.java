/*
 * Checks that an AdMob banner unit whose load is mediated to AdMobCustomBannerAdapter ends up
 * filled by a nested AdMob view. Each test builds the host unit from AdMobAdProviderFactory, makes
 * the SDK mediate the next load to the custom event class with a server parameter JSON naming a
 * nested unit, requests an ad and idles the main looper for one second. The first test checks the
 * listener events and the view tree, the second the size handed to the nested view.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.BannerAdSize;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.DefaultExpandListener;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.platform.DeviceInfoProvider;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.layout.Size;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rennovio.mirror.AppTestRunner;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An AdMob banner unit whose load AdMob's mediation hands to a custom event: the SDK creates the
 * custom event by class name with the server parameter JSON and the unit's request keywords.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class AdMobCustomEventTest {
    private final MainThreadExecutor executor = new MainThreadExecutor();
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aCustomEventFindsItsHostUnitByTheMediationKeyAndFillsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdMob's configuration is registered before the factory creates units.
        AdMobConfiguration.register();
        ActionScheduler scheduler = new ExecutionContextScheduler(executor);
        AdProvider host = new AdMobAdProviderFactory(activity, scheduler, new BannerBidCoordinator(scheduler), new DeviceInfoProvider(activity))
                .create(new AdMobBannerConfiguration("host-unit", BannerAdSize.BannerAd320x50));
        host.addListener(new DefaultExpandListener() {
            @Override
            public void onReceivedAd() {
                heard.add("received");
            }

            @Override
            public void onAdFailure(String reason) {
                heard.add("failed " + reason);
            }

            @Override
            public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> type, String name, AdStatus status) {
                heard.add(name + " " + status);
            }
        });

        // Arguments are the custom event's class name, the mediated network's label and the server
        // parameter JSON; the label reappears in the status events.
        AdRequest.mediateNextLoad(AdMobCustomBannerAdapter.class.getName(), "Custom AdMob", "{\"id\":\"nested-unit\"}");
        host.requestAd();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The mediated label reports REQUESTING and then RECEIVED before the host unit's own
        // received.
        assertEquals(Arrays.asList("Custom AdMob REQUESTING", "Custom AdMob RECEIVED", "received"), heard);
        ViewGroup hostView = (ViewGroup) host.getView().getNativeView();
        // The nested ad view is added as the host view's first child.
        assertTrue(hostView.getChildAt(0) instanceof AdView);
        // The mediated type stays AdMobBannerConfiguration, matching the nested AdMob unit.
        assertEquals(AdMobBannerConfiguration.class, host.getMediatedAdType());
    }

    @Test
    public void aSmartBannerUnitHandsTheSizeOfItsParentToTheCustomEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdMobConfiguration.register();
        ActionScheduler scheduler = new ExecutionContextScheduler(executor);
        AdProvider host = new AdMobAdProviderFactory(activity, scheduler, new BannerBidCoordinator(scheduler), new DeviceInfoProvider(activity))
                .create(new AdMobBannerConfiguration("host-unit", AdMobBannerConfiguration.createSmartSize(new Size(320, 50))));
        AdView hostView = (AdView) host.getView().getNativeView();
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(hostView);
        float density = activity.getResources().getDisplayMetrics().density;
        // The parent gets 400x60 dp converted to pixels with the display density, e.g. 800x120 px
        // at density 2.
        activity.setContentView(parent, new ViewGroup.LayoutParams(Math.round(400 * density), Math.round(60 * density)));
        // Idling runs the layout so the parent has its size before the request.
        shadowOf(getMainLooper()).idle();

        AdRequest.mediateNextLoad(AdMobCustomBannerAdapter.class.getName(), "Custom AdMob", "{\"id\":\"nested-unit\"}");
        host.requestAd();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("FULL_WIDTHxAUTO_HEIGHT", hostView.getAdSize().toString());
        // The nested view gets the parent's size in dp, 400x60, not the 320x50 the smart size was
        // built from.
        assertEquals("400x60", ((AdView) hostView.getChildAt(0)).getAdSize().toString());
    }
}
