package com.rennovio.mirror;

import com.rennovio.mirror.ads.InterstitialAdController;

class ShowAdRunnable implements Runnable {

    final CameraActivity owner;

    ShowAdRunnable(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InterstitialAdController adController = InterstitialAdController.getInstance();
        // With no controller, or when the unfreeze placement is off or has no ad loaded, the ad is
        // skipped, but the preview is still resumed below.
        if (adController != null && adController.showInterstitialOnUnfreeze()) {
            adController.showAd(new AdErrorListener(this, "Unfreeze"));
        }
        owner.resumePreview();
    }
}
