package com.rennovio.mirror;

import android.view.View;

import com.rennovio.mirror.core.AnalyticsEvents;

/**
 * Shares the selected slide, when the share button is clicked
 */
class PagerClickListener implements View.OnClickListener {
    final ImageViewerActivity owner;
    final SafeViewPager pager;

    /**
     * @param owner the activity
     * @param pager the viewpager
     */
    PagerClickListener(ImageViewerActivity owner, SafeViewPager pager) {
        this.owner = owner;
        this.pager = pager;
    }

    /**
     * Shares the current file, and logs an analytics event
     *
     * @param v unused
     */
    @Override
    public void onClick(View v) {
        // Shares the page shown at click time.
        owner.shareImage(pager.getCurrentItem());
        // Logged after shareImage returns, whatever the outcome.
        MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.VIEWER_SHARE_CLICKED);
    }
}
