/*
 * Declares the callbacks an ad unit reports to: an ad received, a failure with a reason, a click,
 * leaving the application, and a mediated provider's status change.
 */
package com.fentedex.foundation.advertising.provider.internal;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;

public interface AdListener2
{
    void onReceivedAd();

    void onAdFailure(String s);

    void onAdClicked();

    void onLeaveApplication();

    void onUpdateMediatedProviderStatus(
        Class<? extends AdUnitConfiguration> mediatedAdType,
        String mediatedProviderInfo,
        AdStatus adStatus);
}
