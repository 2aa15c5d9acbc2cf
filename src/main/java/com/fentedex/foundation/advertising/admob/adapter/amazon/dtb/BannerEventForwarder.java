package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.view.View;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;

// Forwards MoPub banner failure and click events to the listener.
class BannerEventForwarder implements CustomEventBanner.CustomEventBannerListener {
    final AmazonBannerAd amazonBannerAd;
    final BannerListener listener;

    BannerEventForwarder(AmazonBannerAd amazonBannerAd, BannerListener listener) {
        this.amazonBannerAd = amazonBannerAd;
        this.listener = listener;
    }

    @Override
    public void onBannerLoaded(View view) {
        // Do nothing here.
    }

    /**
     * The MoPub error code is dropped; the listener learns only that the ad failed.
     */
    @Override
    public void onBannerFailed(MoPubErrorCode errorCode) {
        // Report that no banner ad could be retrieved.
        listener.onAdFailure();
    }

    @Override
    public void onBannerExpanded() {
        // Not handled.
    }

    @Override
    public void onBannerCollapsed() {
        // Not handled.
    }

    @Override
    public void onBannerClicked() {
        // Only clicks and failures reach the listener. Load, expand, collapse and leave events
        // stop here.
        listener.onAdClicked();
    }

    @Override
    public void onLeaveApplication() {
        // Not handled.
    }
}
