/*
 * Combines AdLifecycleListener instances into one. The static add passes both listeners to the
 * generic AdUnitListenerAggregator helper, and each lifecycle callback then runs on every
 * collected listener in iteration order.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.AdUnitListenerAggregator;

import java.util.Iterator;

/**
 * Aggregate interstitial listeners
 */
public class InterstitialAdListenerAggregate extends AdUnitListenerAggregator<AdLifecycleListener> implements AdLifecycleListener
{
	/**
	 * A factory for combining two ad listeners.
	 * @param left first ad listener
	 * @param right second ad listener
	 * @return combined listener
	 */
	public static AdLifecycleListener add(AdLifecycleListener left, AdLifecycleListener right)
	{
		return add(InterstitialAdListenerAggregate.class, left, right);
	}
	
	@Override
	public void onAdShown()
	{
		// If one listener throws, the loop stops and the listeners after it never get the event.
		for(Iterator iterator = getAdUnitListeners().iterator(); iterator.hasNext();){
			AdLifecycleListener listener = (AdLifecycleListener)iterator.next();
			listener.onAdShown();
		}
	}

	@Override
	public void onAdDismissed()
	{
		// Runs the same fan-out as onAdShown, in the same order.
		for(Iterator iterator = getAdUnitListeners().iterator(); iterator.hasNext();){
			AdLifecycleListener listener = (AdLifecycleListener)iterator.next();
			listener.onAdDismissed();
		}
	}

	@Override
	public void onAdExpired()
	{
		// Runs the same loop for expiry, so a throwing listener also blocks the ones after it.
		for(Iterator iterator = getAdUnitListeners().iterator(); iterator.hasNext();){
			AdLifecycleListener listener = (AdLifecycleListener)iterator.next();
			listener.onAdExpired();
		}
	}

}
