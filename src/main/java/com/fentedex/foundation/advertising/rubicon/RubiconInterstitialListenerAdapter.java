/*
 * Bridges SDK interstitial callbacks to the app's lifecycle listeners. The constructor registers
 * this adapter on the given interstitial, so SDK events and received signals reach it. Display and
 * dismissal are forwarded to the current listener only when one is set, while the will-dismiss
 * event is ignored. When several lifecycle listeners are combined, the interstitial aggregate
 * merges them.
 */
package com.fentedex.foundation.advertising.rubicon;

import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMInterstitialAdViewListener;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.InterstitialAdListenerAggregate;

public class RubiconInterstitialListenerAdapter extends RubiconAdListenerBase<AdLifecycleListener> implements RFMInterstitialAdViewListener
{
	public RubiconInterstitialListenerAdapter( RubiconInterstitialAd interstitialAd )
	{
		// Registers itself during construction, so the ad routes events here as soon as this
		// object exists.
		interstitialAd.setViewListener( this );
	}

	@Override
	public void onInterstitialAdWillDismiss( RFMAdView view )
	{
		//do nothing
	}

	@Override
	public void didDisplayAd( RFMAdView view )
	{
		// A null listener means nothing is notified for this event.
		AdLifecycleListener listener = (AdLifecycleListener) getListener();
		if ( listener != null )
		{
			listener.onAdShown();
		}
	}

	@Override
	public void onInterstitialAdDismissed( RFMAdView view )
	{
		AdLifecycleListener listener = (AdLifecycleListener) getListener();
		if ( listener != null )
		{
			listener.onAdDismissed();
		}
	}

	@Override
	protected AdLifecycleListener aggregateListeners( AdLifecycleListener listener1, AdLifecycleListener listener2 )
	{
		return InterstitialAdListenerAggregate.add( listener1, listener2 );
	}
}
