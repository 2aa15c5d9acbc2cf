/*
 * Fans each ad event out to a list of listeners in the order they were added. Holder classes use
 * the static add helper to merge listeners. It returns the new listener alone when there is no
 * existing one. It appends to the existing listener when that is already an aggregate of the given
 * type. Otherwise it creates a fresh aggregate through the type's no-argument constructor and puts
 * both listeners in it.
 */
package com.fentedex.foundation.advertising.provider.internal;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class AdUnitListenerAggregator<TListener extends AdListener2> implements AdListener2
{
    /**
     * Duplicates are allowed; a listener added twice is called twice for each event.
     */
    private List<TListener> adUnitListeners;

    protected static <TListener extends AdListener2> TListener add(
        Class<? extends AdUnitListenerAggregator<TListener>> aggregateListenerType,
        TListener existingListener,
        TListener newListener)
    {
        if (existingListener == null)
        {
            return newListener;
        }

        AdUnitListenerAggregator<TListener> aggregate;

        // Reusing an existing aggregate keeps the chain flat: adding A, then B, then C yields one
        // aggregate holding [A, B, C] rather than nested aggregates.
        if (aggregateListenerType.isInstance(existingListener))
            aggregate = (AdUnitListenerAggregator<TListener>)existingListener;
        else
        {
            try
            {
                // The concrete aggregate type needs an accessible no-argument constructor; if
                // creation throws, the stack trace is printed and aggregate stays null.
                aggregate = aggregateListenerType.newInstance();
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
                aggregate = null;
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
                aggregate = null;
            }

            aggregate.add(existingListener);
        }

        aggregate.add(newListener);

        return (TListener)aggregate;
    }

    protected AdUnitListenerAggregator()
    {
        this.adUnitListeners = new ArrayList<TListener>();
    }

    private void add(TListener adListener)
    {
        this.adUnitListeners.add(adListener);
    }

    public void onReceivedAd()
    {
        for (TListener ul : adUnitListeners)
            ul.onReceivedAd();
    }

    public void onAdFailure(String reason)
    {
        for (TListener ul : adUnitListeners)
            ul.onAdFailure(reason);
    }

    public void onAdClicked()
    {
        for (TListener ul : adUnitListeners)
            ul.onAdClicked();
    }

    public void onLeaveApplication()
    {
        for (TListener ul : adUnitListeners)
            ul.onLeaveApplication();
    }

    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> mediatedAdType, String mediatedProviderInfo, AdStatus adStatus)
    {
        for (TListener ul : adUnitListeners)
            ul.onUpdateMediatedProviderStatus(mediatedAdType, mediatedProviderInfo, adStatus);
    }

    protected Iterable<TListener> getAdUnitListeners()
    {
        return adUnitListeners;
    }
}
