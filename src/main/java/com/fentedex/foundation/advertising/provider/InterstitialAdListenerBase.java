/*
 * Base class for interstitial lifecycle listeners. Shown, dismissed and expired events go to the
 * listener held by AdListenerHolder, and aggregateListeners merges two listeners into an
 * InterstitialAdListenerAggregate.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.AdListenerHolder;

/**
 * Starter base class for an interstitial ad show listener
 */
public abstract class InterstitialAdListenerBase extends AdListenerHolder<AdLifecycleListener>
{
	protected InterstitialAdListenerBase(){}

	@Override
	protected AdLifecycleListener aggregateListeners(AdLifecycleListener left, AdLifecycleListener right)
	{
		return InterstitialAdListenerAggregate.add(left, right);
	}

	public void onAdShown()
	{
		AdLifecycleListener listener = (AdLifecycleListener)getListener();
		// Each callback checks for null because there may be no listener, in which case the event
		// is ignored.
		if (listener != null) listener.onAdShown();
	}

	public void onAdDismissed()
	{
		AdLifecycleListener listener = (AdLifecycleListener)getListener();
		if (listener != null) listener.onAdDismissed();
	}

	public void onAdExpired()
	{
		AdLifecycleListener listener = (AdLifecycleListener)getListener();
		if (listener != null) listener.onAdExpired();
	}
}
