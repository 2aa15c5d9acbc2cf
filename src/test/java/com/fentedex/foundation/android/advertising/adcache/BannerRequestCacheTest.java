/*
 * Tests the static banner request cache, keyed by activity, network name and unit id, which keeps
 * a started request until its time to live ends or its ad is handed to a placement. `Request`
 * captures the listener the cache adds, so a test can deliver the network's answer, and records
 * whether the cache destroyed it. `Placement` records the view it receives.
 */
package com.fentedex.foundation.android.advertising.adcache;

import android.app.Activity;
import android.view.View;

import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.rennovio.mirror.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The per-activity request cache that network adapters load their banners through.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class BannerRequestCacheTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A network's banner request: its events come back through the listener the cache adds. */
    static class Request implements AdListener2 {
        /**
         * Set by `addListener`; tests call `onReceivedAd` on it to act as the network's answer.
         */
        com.fentedex.foundation.advertising.provider.internal.AdListener2 events;
        final View view;
        boolean destroyed;

        Request(Activity activity) {
            view = new View(activity);
        }

        @Override
        public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
            events = listener;
        }

        @Override
        public String getSearchModifier() {
            return null;
        }

        @Override
        public void start() {
        }

        @Override
        public void handleReceivedAd(AdRequestListener listener) {
            ((BannerListener) listener).onReceivedAd(view);
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    static class Placement implements BannerListener {
        View received;

        @Override
        public void onReceivedAd(View adView) {
            received = adView;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdFailure() {
        }
    }

    @Test
    public void inFlightRequestIsReusedUntilItsTimeToLiveEnds() {
        Request request = new Request(activity);
        CachedAdRequest cached = BannerRequestCache.createRequest(activity, "AdMob", "unit-1", request);
        cached.start();

        // The last argument is a time to live of 60 seconds. A lookup matches only the same
        // network and unit id.
        assertSame(cached, BannerRequestCache.getCachedRequest(activity, "AdMob", "unit-1", 60));
        assertNull(BannerRequestCache.getCachedRequest(activity, "AdMob", "unit-2", 60));

        // At 62 seconds the 60-second time to live has passed, so the lookup misses and the cache
        // destroys the request.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertNull(BannerRequestCache.getCachedRequest(activity, "AdMob", "unit-1", 60));
        assertTrue(request.destroyed);
    }

    @Test
    public void adReceivedBeforeAPlacementAttachesIsHeldThenHandedOverOnce() {
        Request request = new Request(activity);
        CachedAdRequest cached = BannerRequestCache.createRequest(activity, "AdMob", "unit-1", request);
        cached.start();
        // The ad arrives before any placement has attached.
        request.events.onReceivedAd();

        // Even 120 seconds later the request is still returned, because its received ad is being
        // held.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertSame(cached, BannerRequestCache.getCachedRequest(activity, "AdMob", "unit-1", 60));
        assertTrue(cached.isDone());

        Placement placement = new Placement();
        // Attaching hands over the held view at once. Afterwards the request is no longer done or
        // cached, so the same ad cannot be handed out twice.
        cached.attachListener(placement, null);
        assertSame(request.view, placement.received);
        assertFalse(cached.isDone());
        assertNull(BannerRequestCache.getCachedRequest(activity, "AdMob", "unit-1", 60));
    }
}
