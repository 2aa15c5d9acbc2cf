/*
 * Base class that forwards expand and collapse events to the listener held by AdListenerHolder,
 * merging listeners through ExpandListenerAggregate.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.AdListenerHolder;

/**
 * Base listener for an expandable ad
 */
public abstract class ExpandableAdListenerBase extends AdListenerHolder<AdExpansionListener>
{
	protected ExpandableAdListenerBase(){}

	@Override
	protected AdExpansionListener aggregateListeners(AdExpansionListener left, AdExpansionListener right)
	{
		// The combined listener returned here passes each callback on to every listener it holds.
		return ExpandListenerAggregate.add(left, right);
	}

	public void onAdExpanded()
	{
		AdExpansionListener listener = (AdExpansionListener)getListener();
		// When no listener is set, the event is dropped without error.
		if (listener != null) listener.onAdExpanded();
	}

	public void onAdCollapsed()
	{
		AdExpansionListener listener = (AdExpansionListener)getListener();
		if (listener != null) listener.onAdCollapsed();
	}
}
