/*
 * Wraps a Facebook AdView for banner placements and sizes it in pixels. The static create factory
 * runs one-time test-device setup, then builds the view with auto refresh turned off, so ads load
 * only when loadAd is called. Callers then attach a listener, size the view from the parent's
 * measured size or from explicit dimensions, and call loadAd. toNativeAdSize maps the
 * configuration enum to the SDK's AdSize constants, and destroy releases the view.
 */
package com.fentedex.foundation.advertising.facebook;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fentedex.foundation.advertising.configuration.FacebookBannerSize;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.layout.DimensionConverter;
import com.fentedex.foundation.android.layout.ViewWrapper;
import com.fentedex.foundation.layout.Size;

public class FacebookAdViewWrapper {

    private final AdView adView;

    private final AdSize adSize;

    private final DimensionConverter sizer;

    /**
     * The flag is set after the first call, so initTestDevices runs only on the first call and
     * later calls skip it.
     */
    public static void ensureInitialized() {
        if (!initialized) {
            FacebookAdsManager.initTestDevices();
        }
        initialized = true;
    }

    /**
     * Shared by every wrapper, so test-device setup happens at most once for the process rather
     * than once per view.
     */
    private static boolean initialized;

    private FacebookAdViewWrapper(Context context, String facebookPlacementId, AdSize adSize) {

        adView = new AdView(context, facebookPlacementId, adSize);
        this.adSize = adSize;

        adView.disableAutoRefresh();

        sizer = new DimensionConverter(adView.getContext());
    }

    /**
     * Calls ensureInitialized before constructing, so test devices are set up before any AdView is
     * created.
     */
    public static FacebookAdViewWrapper create(Context context, String facebookPlacementId, AdSize adSize) {
        ensureInitialized();
        return new FacebookAdViewWrapper(context, facebookPlacementId, adSize);
    }

    public static String formatFailureMessage(AdError errorCode) {
        return errorCode.getErrorMessage();
    }

    /**
     * Each of the four enum values returns inside the switch. The throw after it is reached only
     * when no case matches, and it lets the method compile without a default branch.
     */
    public static AdSize toNativeAdSize(FacebookBannerSize facebookBannerSize) {
        switch (facebookBannerSize) {
            case Banner320x50:
                return AdSize.BANNER_320_50;
            case BannerHeight50:
                return AdSize.BANNER_HEIGHT_50;
            case BannerHeight90:
                return AdSize.BANNER_HEIGHT_90;
            case BannerInterstitial:
                return AdSize.INTERSTITIAL;
        }
        throw new UnsupportedOperationException();
    }

    public AdView getView() {
        return adView;
    }



    public void setAdListener(AdListener adListener) {
        adView.setAdListener(adListener);
    }

    public void loadAd() {
        adView.loadAd();
    }

    public void disableAutoRefresh() {
        adView.disableAutoRefresh();
    }

    public void destroy() {
        adView.destroy();
    }

    /**
     * Does nothing when the view has no parent yet. The parent's measured width and height are
     * already pixels, so they skip the conversion that setAvailableSpace applies, and both are
     * zero if the parent has not been measured.
     */
    public void setAvailableSpaceAuto() {
        View parent = (View) adView.getParent();
        if (null != parent) {
            setAvailableSpacePixels(new Size(parent.getMeasuredWidth(), parent.getMeasuredHeight()));
        }
    }

    /**
     * Converts the given dimensions to pixels with the view's DimensionConverter before applying
     * them, unlike setAvailableSpaceAuto, which passes pixels straight through.
     */
    public void setAvailableSpace(Size dimensions) {
        setAvailableSpacePixels(sizer.toPixels(dimensions));
    }

    /**
     * Height always comes from the ad size and ignores the available height. For example, a
     * 1080-pixel-wide parent and an ad size with width -1 and height 50 give width 1080 and height
     * sizer.toPixels(50). A fixed width such as 320 instead becomes sizer.toPixels(320).
     */
    private void setAvailableSpacePixels(Size pixels) {
        // A width of -1 means the ad fills the available width
        float height = sizer.toPixels(adSize.getHeight());
        float width = pixels.width;
        if (-1 != adSize.getWidth()) {
            width = sizer.toPixels(adSize.getWidth());
        }
        ViewWrapper.setViewSize(adView, new Size(width, height));
    }

    /**
     * Always returns AdHelper.EMPTY, so Facebook banners add nothing to search modifiers.
     */
    public String getSearchModifier() {
        return AdHelper.EMPTY;
    }


}
