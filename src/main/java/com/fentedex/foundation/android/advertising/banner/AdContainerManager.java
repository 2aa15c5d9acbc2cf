/*
 * Places an ad view and a colored spacer view inside a frame-layout container and sizes them from
 * AdLayoutSettings. attachAdView must run first: it stores the ad view, creates the spacer and
 * adds both in an order set by the configured position. configureHeight then sizes the container
 * and the ad and, for bottom placement, pushes the spacer below the ad. The color setters
 * dereference the views stored by attachAdView.
 */
package com.fentedex.foundation.android.advertising.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class AdContainerManager {
    private static final Logger log = LoggerFactory.getLogger("AdContainer");

    private final Context context;
    private final FrameLayout container;
    private final AdLayoutSettings settings;

    private View adView;
    private View spacerView;

    public AdContainerManager(Context context, FrameLayout adContainer, AdLayoutSettings settings) {
        this.context = context;
        this.container = adContainer;
        this.settings = settings;
    }

    public void attachAdView(View adView) {
        log.log("attachAdView");
        this.adView = adView;

        this.adView.setBackgroundResource(0);
        this.adView.setBackgroundColor(this.settings.getBackgroundColor());

        this.spacerView = new View(context);
        this.spacerView.setBackgroundColor(this.settings.getSpacerColor());

        // Spacer params are full width (-1 is MATCH_PARENT) and as tall as the height padding.
        ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(-1, this.settings.getHeightPadding());

        // A position other than TOP or BOTTOM adds neither view.
        switch (this.settings.getPosition()) {
            case TOP:
                // For TOP, the ad's own params are cast and given a top margin equal to the
                // padding, so the ad sits below the spacer. The ad view must already carry
                // margin-capable params, and setMargins changes them in place.
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) adView.getLayoutParams();
                params.setMargins(0, this.settings.getHeightPadding(), 0, 0);
                this.container.addView(this.spacerView, lps);
                this.container.addView(adView);
                break;
            // For BOTTOM, the spacer's top margin stays at zero here; configureHeight later sets
            // it to the ad height.
            case BOTTOM:
                this.container.addView(adView);
                this.container.addView(this.spacerView, lps);
                break;
        }
    }

    public void configureHeight(int height) {
        log.log("configureHeight");
        // The container is resized before the attachment check, so it takes the new height even
        // when the call then throws. Example: padding 2 and height 50 give a container height of
        // 52.
        setViewSize(this.container, -1, settings.getHeightPadding() + height);
        if (!isAttached()) {
            throw new IllegalStateException("Ad view is not attached");
        }
        setViewSize(this.adView, -1, height);
        if (this.spacerView != null) {
            if (this.settings.getPosition() == AdPosition.BOTTOM) {
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) this.spacerView.getLayoutParams();
                // With the ad at the top of the container and 50 px tall, a top margin of 50
                // places the spacer directly under it.
                params.setMargins(0, height, 0, 0);
            }
        }
    }

    public boolean isAttached() {
        // Attached means attachAdView has run and the ad view still has a parent. Removing the ad
        // view from its parent makes configureHeight throw.
        return adView != null && spacerView != null && adView.getParent() != null;
    }

    public void setAdBackgroundColor(int c){
        this.adView.setBackgroundColor(c);
    }

    public void setSpacerColor(int c){
        this.spacerView.setBackgroundColor(c);
    }

    /**
     * Writes the width and height into the view's existing params and calls setLayoutParams only
     * when one of them changed, which avoids a needless relayout. A view with no params is left
     * untouched.
     */
    private static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams lps = view.getLayoutParams();
        if (lps != null) {
            boolean c = false;
            if (lps.width != width) {
                lps.width = width;
                c = true;
            }
            if (lps.height != height) {
                lps.height = height;
                c = true;
            }
            if (c) {
                view.setLayoutParams(lps);
            }
        }
    }
}
