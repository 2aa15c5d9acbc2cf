package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.event.AnalyticsEvent;

/**
 * Log whenever a provider is available or when it fails.
 */
class InterstitialProviderStatusLogEvent extends AnalyticsEvent
{
    InterstitialProviderStatusLogEvent(String adProviderName, AdStatus status)
    {
        // The event name is fixed. The second field is the provider name, a space, then the status
        // type.
        super("InterstitialProviderStatus", adProviderName + " " + status.getType(), status.getMessage());
    }
}
