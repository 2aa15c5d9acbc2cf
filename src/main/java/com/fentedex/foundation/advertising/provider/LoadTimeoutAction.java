/*
 * Runs when a load may have stalled. If the ad unit's last heartbeat is nearly a full timeout old,
 * it logs and starts a new load. Otherwise it reschedules itself for the rest of the timeout.
 */
package com.fentedex.foundation.advertising.provider;

/** An execution context action that reloads the ad once the load has timed out */
class LoadTimeoutAction extends NamedAction {
    final InterstitialAdManager interstitialAdManager;

    LoadTimeoutAction(InterstitialAdManager interstitialAdManager, String name) {
        super(name);
        this.interstitialAdManager = interstitialAdManager;
    }

    @Override
    public void Invoke() {
        BaseInterstitialAdUnit interstitialAdunit = interstitialAdManager.interstitialAdUnitContainer.getAdUnit();
        int millisSinceHeartbeat = interstitialAdunit.getTimeSinceLastHeartbeatMilliseconds();

        // allow 5 seconds for buffer
        if (millisSinceHeartbeat > (interstitialAdManager.timeoutSeconds - 5) * 1000) {
            interstitialAdManager.usageLogger.logMessage("Timed out attempting to load ad for " + interstitialAdunit.getName());
            InterstitialAdManager.log.info("Timed out attempting to load ad for %s (%08X)", interstitialAdunit.getName(), interstitialAdunit.hashCode());
            interstitialAdManager.loadAd();
        } else {
            int secondsToWait = interstitialAdManager.timeoutSeconds - millisSinceHeartbeat / 1000;
            interstitialAdManager.schedulePendingAction(this, secondsToWait);
        }
    }
}
