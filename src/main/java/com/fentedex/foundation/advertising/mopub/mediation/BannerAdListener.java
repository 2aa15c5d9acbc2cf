/*
 * Forwards the ad cache's banner events to a MoPub banner listener, one call per event.
 */
package com.fentedex.foundation.advertising.mopub.mediation;

import android.view.View;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;

class BannerAdListener implements BannerListener {

    private CustomEventBanner.CustomEventBannerListener listener;

    public BannerAdListener(CustomEventBanner.CustomEventBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailure() {
        // onAdFailure carries no cause, so every failure reaches MoPub as NETWORK_NO_FILL.
        listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }

    @Override
    public void onReceivedAd(View headerView) {
        // The received view is passed to MoPub as the loaded banner.
        listener.onBannerLoaded(headerView);
    }

    @Override
    public void onAdClicked() {
        listener.onBannerClicked();
    }
}
