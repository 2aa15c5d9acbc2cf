/*
 * Routes mediated interstitial status changes back to the owning interstitial, which is why it
 * reports zero layout space. Each status update records the last received mediated ad's name on
 * the interstitial and logs the change. It then notifies any status listener and refreshes the
 * interstitial's heartbeat.
 */
package com.fentedex.foundation.advertising.admob;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.AdStatusType;
import com.fentedex.foundation.advertising.provider.AdStatusListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.layout.Size;

/**
 * Mediation helper for an interstitial ad: reports status updates to the interstitial's
 * status listener.
 */
class AdMobMediationAdapter extends AbstractMediatedAdUnit<InterstitialBidCoordinator> {
    final AdMobInterstitialAd interstitialAd;

    AdMobMediationAdapter(AdMobInterstitialAd interstitialAd, UserTargetingInformation userTargetingInformation,
                          ActionScheduler executionContext, InterstitialBidCoordinator bidCoordinator) {
        super(userTargetingInformation, executionContext, bidCoordinator);
        this.interstitialAd = interstitialAd;
    }

    @Override
    protected Size getMediatedAvailableSpaceDp() {
        return Size.ZERO;
    }

    @Override
    protected void setCurrentStatus(Class adType, String stackName, AdStatus status) {
        // A null or empty stack name falls back to the provider name of the ad type, so logs and
        // listeners get a label.
        if(StringUtils.isEmpty(stackName)) {
            stackName = AdUnitConfiguration.getProviderName(adType);
        }

        // Only a RECEIVED status stores the name; any other status resets it to "Not set", so a
        // received ad followed by a later non-RECEIVED update leaves the field reading "Not set".
        this.interstitialAd.lastLoadedCustomMediatedAdName = status.getType() == AdStatusType.RECEIVED ? stackName : "Not set";

        AdMobInterstitialAd.log.debug("%s (%s) - %s", this.interstitialAd.getName(), stackName, status.toString());

        AdStatusListener statusListener = this.interstitialAd.getAdStatusListener();
        if (statusListener != null) {
            statusListener.onStatusUpdate(stackName, status);
        }

        // The heartbeat is refreshed on every status, whether or not a listener is set.
        this.interstitialAd.updateHeartbeat();
    }
}
