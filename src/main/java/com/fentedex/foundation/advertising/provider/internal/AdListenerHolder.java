/*
 * Holds at most one listener and forwards each ad event to it, doing nothing while none is set.
 * addListener merges a new listener with the current one through the subclass's
 * aggregateListeners, so several subscribers can share the single slot. The simulate and set
 * methods let outside code inject a failure or a provider status through the same forwarding path.
 */
package com.fentedex.foundation.advertising.provider.internal;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;

public abstract class AdListenerHolder<TListener extends AdListener2>
{
    private TListener listener;

    protected AdListenerHolder()
    {
    }

    protected TListener getListener()
    {
        return listener;
    }

    protected void setListener(TListener listener)
    {
        this.listener = listener;
    }

    public void addListener(TListener listener)
    {
        // On the first add the current listener is null, so aggregateListeners receives null as
        // its first argument; how repeated adds combine depends on the subclass.
        setListener(aggregateListeners(getListener(), listener));
    }

    protected abstract TListener aggregateListeners(TListener first, TListener second);

    /**
     * Drops every listener merged so far, not just the last one added.
     */
    public void removeListener()
    {
        listener = null;
    }

    public void simulateAdFailure(String reason)
    {
        onAdFailure(reason);
    }

    public void setMediatedProviderStatus(Class<? extends AdUnitConfiguration> mediatedAdType, String mediatedProviderInfo, AdStatus adStatus)
    {
        onUpdateMediatedProviderStatus(mediatedAdType, mediatedProviderInfo, adStatus);
    }

    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> mediatedAdType, String mediatedProviderInfo, AdStatus adStatus)
    {
        if (listener != null)
            listener.onUpdateMediatedProviderStatus(mediatedAdType, mediatedProviderInfo, adStatus);
    }

    public void onReceivedAd()
    {
        if (listener != null)
            listener.onReceivedAd();
    }

    public void onAdFailure(String reason)
    {
        if (listener != null)
            listener.onAdFailure(reason);
    }

    public void onAdClicked()
    {
        if (listener != null)
            listener.onAdClicked();
    }

    public void onLeaveApplication()
    {
        if (listener != null)
            listener.onLeaveApplication();
    }

}
