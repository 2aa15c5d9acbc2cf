/*
 * Implements every callback as a no-op, so a subclass overrides only the events it needs; because
 * the class is abstract, it is used only through such a subclass.
 */
package com.fentedex.foundation.advertising.provider.internal;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;

public abstract class EmptyAdListener implements AdListener2
{
    public void onReceivedAd()
    {
    }

    public void onAdFailure(String reason)
    {
    }

    public void onAdClicked()
    {
    }

    public void onLeaveApplication()
    {
    }

    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> mediatedAdType, String mediatedProviderInfo, AdStatus adStatus)
    {
    }
}
