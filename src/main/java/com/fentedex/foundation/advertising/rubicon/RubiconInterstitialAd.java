/*
 * Wraps an SDK interstitial ad object, loading it with the base class's request parameters and
 * showing it on demand. A static field holds one Fastlane request shared by every instance; it is
 * set from outside and read back through RubiconAdView, which may update it. setViewListener must
 * run before signalAdReceived does anything, since the received signal is forwarded only to a
 * registered listener adapter.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.content.Context;

import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMInterstitialAd;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;

public class RubiconInterstitialAd extends RubiconAdBase
{
	/**
	 * Static, so setting it affects every later Fastlane lookup, not just one ad.
	 */
	private static RFMAdRequest currentFastlaneAdRequest;

	private final RFMInterstitialAd rfmInterstitialAd;
	private RubiconInterstitialListenerAdapter adListenerAdapter;

	private RubiconInterstitialAd( Context activity, RFMAdRequest parameters )
	{
		super( parameters );
		rfmInterstitialAd = new RFMInterstitialAd( activity );
	}

	public void load()
	{
		rfmInterstitialAd.requestRFMAd( getRubiconRequestParams() );
	}

	public void show()
	{
		rfmInterstitialAd.show();
	}

	/**
	 * ensureInitialized runs before the constructor so the SDK object is never created
	 * uninitialized.
	 */
	public static RubiconInterstitialAd create( Context activity, RFMAdRequest parameters )
	{
		ensureInitialized();
		RubiconInterstitialAd interstitialAd = new RubiconInterstitialAd( activity, parameters );
		return interstitialAd;
	}

	public static void setCurrentFastlaneAdRequest( RFMAdRequest currentFastlaneAdRequest )
	{
		RubiconInterstitialAd.currentFastlaneAdRequest = currentFastlaneAdRequest;
	}

	public static RFMAdRequest getCurrentFastlaneAdRequest()
	{
		// The stored request is passed through RubiconAdView rather than returned directly.
		return RubiconAdView.updateWinningFastlaneAdRequest( currentFastlaneAdRequest );
	}

	public static RFMAdRequest createRequest( String accountId, String zoneId, UserTargetingInformation userTargetingInformation )
	{
		RFMAdRequest request = RubiconAdBase.createRequest( accountId, zoneId, userTargetingInformation );
		// Reuses the shared base request and only flags it as interstitial.
		request.setRFMAdAsInterstitial( true );
		return request;
	}

	public void setViewListener( RubiconInterstitialListenerAdapter adListenerAdapter )
	{
		// The adapter is kept here for signalAdReceived and also registered as the SDK's listener.
		this.adListenerAdapter = adListenerAdapter;
		rfmInterstitialAd.setRFMInterstitialAdListener( adListenerAdapter );
	}

	@Override
	public void signalAdReceived()
	{
		// Without a registered adapter the signal is silently dropped.
		if ( adListenerAdapter != null )
		{
			adListenerAdapter.signalAdReceived();
		}
	}

	public void destroy()
	{
		rfmInterstitialAd.reset();
	}
}
