package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.admob.MediationRegistry;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.adcache.Completable;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.platform.MainThreadExecutor;
import com.fentedex.foundation.layout.Size;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test stand-in for the ad unit that hosts mediated networks: it registers under a mediation key
 * as the AdMob and MoPub units do, so a custom event finds it from its request's keywords (AdMob)
 * or local extras (MoPub), and it records the statuses the network reports. The nested listeners
 * record what a custom event reports to its SDK.
 */
public class MediationHost implements AdProviderContext<Object>, RequestFactory, StatusListener {
    private final MainThreadExecutor executor = new MainThreadExecutor();
    private final ActionScheduler scheduler = new ExecutionContextScheduler(executor);
    private final List<Completable> requests = new ArrayList<>();
    private final String key = MediationRegistry.createMediationKey();
    private final UserTargetingInformation targeting;
    private final Size spaceDp;
    /** The unit's header-bidding coordinator, if it has one. */
    public Object bidCoordinator;
    public final List<String> statuses = new ArrayList<>();

    public MediationHost(UserTargetingInformation targeting, Size spaceDp) {
        this.targeting = targeting;
        this.spaceDp = spaceDp;
        MediationRegistry.registerMediatedAdHelperFactory(key, this);
    }

    public ActionScheduler getScheduler() {
        return scheduler;
    }

    /** The AdMob request a custom event receives: its keywords carry this host's key. A new load starts a new request list. */
    public MediationAdRequest adMobRequest() {
        requests.clear();
        return () -> Collections.singleton(key);
    }

    /** The MoPub local extras a custom event receives. */
    public Map<String, Object> moPubExtras() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("ad_helper", this);
        return extras;
    }

    @Override
    public AdProviderContext create(Class<? extends AdUnitConfiguration> configType, String adUnitId) {
        return this;
    }

    @Override
    public Completable findCompletedRequest() {
        for (Completable request : requests) {
            if (request.isDone()) {
                return request;
            }
        }
        return null;
    }

    @Override
    public StatusListener getAdProviderStatusListener() {
        return this;
    }

    @Override
    public Size getAvailableSpaceDp() {
        return spaceDp;
    }

    @Override
    public Object getBidCoordinator() {
        return bidCoordinator;
    }

    @Override
    public ActionScheduler getExecutionContext() {
        return scheduler;
    }

    @Override
    public UserTargetingInformation getUserTargetingInformation() {
        return targeting;
    }

    @Override
    public void registerAdRequest(Completable request) {
        requests.add(request);
    }

    @Override
    public void onStatusUpdate(AdStatus status) {
        statuses.add(status.toString());
    }

    /** Loads a MoPub custom event as the MoPub SDK does (it calls the protected loadBanner from its own package). */
    public void loadMoPubBanner(CustomEventBanner banner, Activity activity, MoPubEvents listener, String... serverExtras) throws Exception {
        Map<String, String> extras = new HashMap<>();
        for (int i = 0; i < serverExtras.length; i += 2) {
            extras.put(serverExtras[i], serverExtras[i + 1]);
        }
        Method load = CustomEventBanner.class.getDeclaredMethod("loadBanner", Context.class,
                CustomEventBanner.CustomEventBannerListener.class, Map.class, Map.class);
        load.setAccessible(true);
        load.invoke(banner, activity, listener, moPubExtras(), extras);
    }

    /** The text of the stand-in SDKs' fill view inside an ad view. */
    public static String text(View view) {
        return ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
    }

    /** Records what an AdMob banner custom event reports. */
    public static final class BannerEvents implements CustomEventBannerListener {
        public final List<String> events = new ArrayList<>();

        @Override
        public void onReceivedAd(View view) {
            events.add("received " + text(view));
        }

        @Override
        public void onFailedToReceiveAd() {
            events.add("failed");
        }

        @Override
        public void onClick() {
            events.add("click");
        }
    }

    /** Records what an AdMob interstitial custom event reports. */
    public static final class InterstitialEvents implements CustomEventInterstitialListener {
        public final List<String> events = new ArrayList<>();

        @Override
        public void onReceivedAd() {
            events.add("received");
        }

        @Override
        public void onFailedToReceiveAd() {
            events.add("failed");
        }

        @Override
        public void onPresentScreen() {
            events.add("shown");
        }

        @Override
        public void onDismissScreen() {
            events.add("dismissed");
        }
    }

    /** Records what a MoPub banner custom event reports. */
    public static final class MoPubEvents implements CustomEventBanner.CustomEventBannerListener {
        public final List<String> events = new ArrayList<>();

        @Override
        public void onBannerLoaded(View bannerView) {
            events.add("loaded " + text(bannerView));
        }

        @Override
        public void onBannerFailed(MoPubErrorCode errorCode) {
            events.add("failed " + errorCode.name());
        }

        @Override
        public void onBannerExpanded() {
        }

        @Override
        public void onBannerCollapsed() {
        }

        @Override
        public void onBannerClicked() {
        }

        @Override
        public void onLeaveApplication() {
        }
    }
}
