package com.fentedex.foundation.advertising.provider;

/** An execution context action to queue an ad load */
class LoadAdAction extends NamedAction {
    final InterstitialAdManager interstitialAdManager;

    LoadAdAction(InterstitialAdManager interstitialAdManager, String name) {
        super(name);
        this.interstitialAdManager = interstitialAdManager;
    }

    @Override
    public void Invoke() {
        // Loads unconditionally; unlike LoadTimeoutAction it does not check the heartbeat age.
        interstitialAdManager.loadAd();
    }
}
