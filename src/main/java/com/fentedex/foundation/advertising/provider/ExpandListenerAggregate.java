package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.AdUnitListenerAggregator;

import java.util.Iterator;

/**
 * An aggregate for an expand listener
 */
public class ExpandListenerAggregate extends AdUnitListenerAggregator<AdExpansionListener> implements AdExpansionListener
{
	/**
	 * A factory for combining two ad listeners.
	 * @param left first ad listener
	 * @param right second ad listener
	 * @return combined listener
	 */
	public static AdExpansionListener add(AdExpansionListener left, AdExpansionListener right)
	{
		// The actual combining is done by the base aggregator, which is given this class.
		return add(ExpandListenerAggregate.class, left, right);
	}
	
	@Override
	public void onAdExpanded()
	{
		// Listeners are called in the order the aggregator returns them. An exception from one
		// stops the rest from being called.
		for(Iterator iterator = getAdUnitListeners().iterator(); iterator.hasNext();){
			AdExpansionListener listener = (AdExpansionListener)iterator.next();
			listener.onAdExpanded();
		}
	}

	@Override
	public void onAdCollapsed()
	{
		for(Iterator iterator = getAdUnitListeners().iterator(); iterator.hasNext();){
			AdExpansionListener listener = (AdExpansionListener)iterator.next();
			listener.onAdCollapsed();
		}
	}

}
