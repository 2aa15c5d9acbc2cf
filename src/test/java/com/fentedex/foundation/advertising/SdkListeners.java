/*
 * Collects the callbacks that custom events send to four SDK listener interfaces (AdMob
 * interstitial and banner, MoPub banner and interstitial) as short words in one shared list, so a
 * test can compare the whole sequence as a string. All four listeners append to the same events
 * list and write the same banner field, so the events of two custom events interleave unless each
 * gets its own SdkListeners.
 */
package com.fentedex.foundation.advertising;

import android.view.View;

import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only listeners of the AdMob and MoPub SDKs that a custom event reports to; each event is
 * kept in order as a short word (and the banner view that came with "loaded").
 */
public class SdkListeners {
    /**
     * Shared by all four listeners and filled in call order; nothing here clears it, so it grows
     * for the life of the instance.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Last view delivered by either banner listener; a later load overwrites it, and a failure
     * leaves the earlier view in place.
     */
    public View banner;

    public final CustomEventInterstitialListener admobInterstitial = new CustomEventInterstitialListener() {
        @Override public void onReceivedAd() { events.add("received"); }
        @Override public void onFailedToReceiveAd() { events.add("failed"); }
        @Override public void onPresentScreen() { events.add("shown"); }
        @Override public void onDismissScreen() { events.add("dismissed"); }
    };

    public final CustomEventBannerListener admobBanner = new CustomEventBannerListener() {
        @Override public void onReceivedAd(View view) { banner = view; events.add("received"); }
        @Override public void onFailedToReceiveAd() { events.add("failed"); }
        @Override public void onClick() { events.add("clicked"); }
    };

    public final CustomEventBanner.CustomEventBannerListener mopubBanner = new CustomEventBanner.CustomEventBannerListener() {
        @Override public void onBannerLoaded(View view) { banner = view; events.add("loaded"); }
        // A failure carries the MoPub error code's enum name, e.g. "failed NETWORK_NO_FILL", so a
        // test can tell a no-fill from other errors.
        @Override public void onBannerFailed(MoPubErrorCode errorCode) { events.add("failed " + errorCode.name()); }
        @Override public void onBannerExpanded() { events.add("expanded"); }
        @Override public void onBannerCollapsed() { events.add("collapsed"); }
        @Override public void onBannerClicked() { events.add("clicked"); }
        @Override public void onLeaveApplication() { events.add("left"); }
    };

    public final CustomEventInterstitial.CustomEventInterstitialListener mopubInterstitial = new CustomEventInterstitial.CustomEventInterstitialListener() {
        @Override public void onInterstitialLoaded() { events.add("loaded"); }
        @Override public void onInterstitialFailed(MoPubErrorCode errorCode) { events.add("failed " + errorCode.name()); }
        @Override public void onInterstitialShown() { events.add("shown"); }
        @Override public void onInterstitialDismissed() { events.add("dismissed"); }
    };
}
