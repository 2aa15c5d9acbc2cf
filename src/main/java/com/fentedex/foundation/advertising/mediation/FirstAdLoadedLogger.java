/*
 * Adds to banner ad logging one timed event measuring the first non-InHouse ad from request to
 * display. The flag makes the measurement happen at most once per instance.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.advertising.provider.AdProviderInfo;
import com.fentedex.foundation.event.AnalyticsEvent;

public class FirstAdLoadedLogger extends BannerAdEventLogger {
    private AnalyticsEvent firstAdLoadedEvent;
    private boolean firstAdLoadedEventLogged;

    @Override
    public void logAdDisplayed(AdProviderInfo adProviderInfo) {
        super.logAdDisplayed(adProviderInfo);

        // A null info is treated as an empty id, so it counts as a non-InHouse ad.
        String adId = adProviderInfo == null ? "" : adProviderInfo.getAdUnitId();
        boolean isInHouseAd = "InHouse".equals(adId);
        // The flag is set even when no timer is running, so a display before any request prevents
        // any later measurement.
        if (!isInHouseAd && !firstAdLoadedEventLogged) {
            firstAdLoadedEventLogged = true;
            if (firstAdLoadedEvent != null) {
                getUsageLogger().logEndTimedEvent(firstAdLoadedEvent);
                firstAdLoadedEvent = null;
            }
        }
    }

    @Override
    public void logAdRequested(AdProviderInfo adProviderInfo) {
        super.logAdRequested(adProviderInfo);

        String adId = adProviderInfo == null ? "" : adProviderInfo.getAdUnitId();
        boolean isInHouseAd = "InHouse".equals(adId);
        // A request starts a timer only when none is running and no ad has been displayed yet.
        if (!isInHouseAd && !firstAdLoadedEventLogged && firstAdLoadedEvent == null) {
            firstAdLoadedEvent = new AnalyticsEvent("BannerAdsTimed", "loadAd", null);
            getUsageLogger().logStartTimedEvent(firstAdLoadedEvent);
        }
    }

    @Override
    public void pause() {
        // Pause discards a running timer without ending it; a later request can start a new one
        // while no ad has been displayed.
        firstAdLoadedEvent = null;
    }
}
