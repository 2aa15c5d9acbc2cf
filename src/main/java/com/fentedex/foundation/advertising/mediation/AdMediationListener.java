/*
 * Turns ad provider callbacks into state changes and timed analytics events on a shared
 * AdUnitLogic, writing its fields directly. An overall load success or failure records whether an
 * ad is pending, clears the pending request flag, logs the matching timer and drops both overall
 * timers. Mediated provider status updates start, log or restart a second pair of per-provider
 * timers, and a mediated failure also recreates the overall provider timers.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.DefaultExpandListener;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * Ad listener which logs and reports status to the AdUnitLogic.
 */
class AdMediationListener extends DefaultExpandListener {
     final AdUnitLogic adUnitLogic;

    AdMediationListener(AdUnitLogic adUnitLogic) {
        this.adUnitLogic = adUnitLogic;
    }

    @Override
    public void onReceivedAd() {
        // Only the timer matching the outcome is logged; both are then nulled so a later callback
        // cannot log the same event again.
        adUnitLogic.pendingAd = true;
        adUnitLogic.pendingRequest = false; // device callback received; clear pending request right away
        AdUnitLogic.logTimedEvent(PlatformSpecific.getInstance().getStorage(), adUnitLogic.startToLoaded);
        adUnitLogic.startToLoaded = adUnitLogic.startToError = null;
    }

    @Override
    public void onAdFailure(String message) // does not actually forward failure message
    {
        adUnitLogic.pendingAd = false;
        adUnitLogic.pendingRequest = false; // device callback received; clear pending request right away
        AdUnitLogic.logTimedEvent(PlatformSpecific.getInstance().getStorage(), adUnitLogic.startToError);
        adUnitLogic.startToLoaded = adUnitLogic.startToError = null;
    }

    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> mediatedProviderClass, String mediatedProviderName, AdStatus adStatus) {
        // The base class handling runs before any timer is touched.
        super.onUpdateMediatedProviderStatus(mediatedProviderClass, mediatedProviderName, adStatus);

        UsageLogger usageLogger = PlatformSpecific.getInstance().getStorage();
        // Status types not handled here, such as SHOWING or DISMISSING, leave the timers
        // unchanged.
        switch (adStatus.getType()) {
            case REQUESTING:
                createMediatedProviderTimedEvents(mediatedProviderClass, mediatedProviderName);
                break;

            case RECEIVED:
                AdUnitLogic.logTimedEvent(usageLogger, adUnitLogic.startToLoadedMediated);
                adUnitLogic.startToLoadedMediated = adUnitLogic.startToErrorMediated = null;
                break;

            case FAILED:
                // mediation provider failure: restart the current provider timed events
                AdUnitLogic.logTimedEvent(usageLogger, adUnitLogic.startToErrorMediated);
                adUnitLogic.startToLoadedMediated = adUnitLogic.startToErrorMediated = null;

                // restart provider timers
                adUnitLogic.createProviderTimedEvents();
        }
    }

    private void createMediatedProviderTimedEvents(Class<? extends AdUnitConfiguration> mediatedProviderClass, String mediatedProviderName) {
        String providerAdUnitId = mediatedProviderName;
        // A null or empty mediated name falls back to the provider name derived from the
        // configuration class.
        providerAdUnitId = StringUtils.isNullOrEmpty(providerAdUnitId) ? AdUnitConfiguration.getProviderName(mediatedProviderClass) : providerAdUnitId;

        // For example settings name "Main" and provider "Foo" give the note "Main(Foo)".
        String note = adUnitLogic.getSettingsName() + "(" + providerAdUnitId + ")";
        UsageLogger storage = PlatformSpecific.getInstance().getStorage();
        // Both timers start together on REQUESTING; whichever outcome arrives first is logged and
        // both are then cleared.
        adUnitLogic.startToLoadedMediated = AdUnitLogic.createTimedEvent(storage, note, "StartToLoaded");
        adUnitLogic.startToErrorMediated = AdUnitLogic.createTimedEvent(storage, note, "StartToError");
    }
}
