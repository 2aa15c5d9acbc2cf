/*
 * Forwards pause, resume and destroy to an AdController and moves a fixed set of views between
 * containers. On the first switch, parentGroup remembers the parent of views[0]. Later switches
 * keep that value, so restoring after several switches still returns to the original parent.
 */
package com.fentedex.foundation.android.banner;

import android.view.View;
import android.view.ViewGroup;

import com.fentedex.foundation.advertising.AdController;
import com.fentedex.foundation.advertising.AdViewHost;
import com.fentedex.foundation.layout.View2;

/**
 * Moves ad views between their original parent and another container.
 */
public class AdViewSwitcher implements AdViewHost {

    private final AdController ads;
    private final View[] views;
    private ViewGroup parentGroup;

    public AdViewSwitcher(AdController ads, View... views) {
        this.views = views;
        this.ads = ads;
    }

    @Override
    public void pauseAds() {
        ads.pauseAds();
    }

    @Override
    public void resumeAds() {
        ads.resumeAds();
    }

    @Override
    public void destroyAds() {
        ads.destroyAds();
    }

    @Override
    public void restoreAdsView() {
        if (parentGroup != null) {
            for (View view : views) {
                detachView(view);
                // Views are appended in array order with their own layout params. Their earlier
                // index inside the parent is not kept.
                parentGroup.addView(view, view.getLayoutParams());
            }
            parentGroup = null;
        }
    }

    @Override
    public void switchAdsView(View2 viewGroup) {
        if (parentGroup == null) {
            // If views[0] has no parent at the first switch, parentGroup stays null and
            // restoreAdsView does nothing.
            parentGroup = (ViewGroup)views[0].getParent();
        }
        ViewGroup newParent = (ViewGroup)viewGroup.getNativeView();
        for (View view : views) {
            detachView(view);
            newParent.addView(view, view.getLayoutParams());
        }
    }

    private static void detachView(View currentView) {
        ViewGroup currentParent = (ViewGroup)currentView.getParent();
        if (currentParent != null) {
            currentParent.removeView(currentView);
        }
    }
}
