package com.fentedex.foundation.android.advertising.banner;

import delegates.Action;

/**
 * Runs once the main thread is idle after the first configureAds: marks the ads initialized and
 * loads them.
 */
class ReadyCallback extends Action {
    final BannerAdController controller;

    ReadyCallback(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void Invoke() {
        controller.adsInitialized = true;
        controller.adContainer.updateAds();
    }
}
