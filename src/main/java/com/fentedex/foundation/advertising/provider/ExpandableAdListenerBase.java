package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.advertising.provider.internal.AdListenerHolder;

/**
 * Base listener for an expandable ad
 */
public abstract class ExpandableAdListenerBase extends AdListenerHolder
{
	protected ExpandableAdListenerBase(){}

	protected AdExpansionListener aggregateListeners(AdExpansionListener left, AdExpansionListener right)
	{
		// Combining is delegated to ExpandListenerAggregate so that several expansion listeners
		// all receive each callback.
		return ExpandListenerAggregate.add(left, right);
	}

	@Override
	protected AdListener2 aggregateListeners(AdListener2 left, AdListener2 right)
	{
		// Every listener held here must be an AdExpansionListener, or the casts throw
		// ClassCastException.
		return aggregateListeners((AdExpansionListener)left, (AdExpansionListener)right);
	}

	/**
	 * Forwards to the held listener. With none registered the call does nothing.
	 */
	public void onAdExpanded()
	{
		AdExpansionListener listener = (AdExpansionListener)getListener();
		if (listener != null) listener.onAdExpanded();
	}

	public void onAdCollapsed()
	{
		AdExpansionListener listener = (AdExpansionListener)getListener();
		if (listener != null) listener.onAdCollapsed();
	}
}
