/*
 * Writes provider status changes to the platform usage log, but only for RECEIVED and FAILED
 * statuses.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.AdStatusType;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * When a provider becomes available, log
 */
public class LoggingAdStatusListener implements AdStatusListener
{
    /**
     * Each instance fetches the usage logger once, from PlatformSpecific, when it is created.
     */
    private final UsageLogger logger = PlatformSpecific.getInstance().getStorage();

    @Override
    public void onStatusUpdate(String adUnitProvider, AdStatus adStatus)
    {
       AdStatusType statusType = adStatus.getType();
       // Other status types are dropped. A matching status is logged as an event named by provider
       // and status type, carrying the status message.
       if(statusType == AdStatusType.RECEIVED || statusType == AdStatusType.FAILED){
           logger.logEvent(new InterstitialProviderStatusLogEvent(adUnitProvider, adStatus));
       }
    }

}
