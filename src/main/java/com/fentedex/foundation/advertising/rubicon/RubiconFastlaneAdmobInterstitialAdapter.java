/*
 * Fastlane interstitial adapter that builds a lower-level Rubicon interstitial from the JSON
 * unit's lifespan and request parameters. It hands that interstitial to the interstitial bid
 * coordinator under the "rubicon" key, with the unit's wait flag and bid timeout, and returns the
 * coordinator's request.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconFastlaneConfiguration;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconFastlaneAdmobInterstitialAdapter extends AdMobInterstitialAdapter
{
	private static final Logger log = LoggerFactory.getLogger( "RubiconFastlaneAdmobInterstitialAdapter" );

	public RubiconFastlaneAdmobInterstitialAdapter()
	{
		super( log );
	}

	@Override
	protected InterstitialAd createInterstitialAdRequest( Activity context, JSONObject adUnit ) throws JSONException
	{
		// Missing lifespan or bid_timeout keys become NaN through optDouble.
		double lifespan = adUnit.optDouble( "lifespan" );
		double bidTimeout = adUnit.optDouble( "bid_timeout" );
		// Fully qualified because it is a different RubiconInterstitialAd from the class of that
		// name in this package; request parameters still come from
		// RubiconAdmobInterstitialAdapter.
		InterstitialAd lowerLevelInterstitialAdRequest =
				com.fentedex.foundation.advertising.admob.adapter.rubicon.RubiconInterstitialAd.create( context, getExecutionContext(), (InterstitialBidCoordinator) getBidCoordinator(), RubiconAdmobInterstitialAdapter.createRequestParameters( adUnit, getUserTargetingInformation() ), lifespan );
		boolean wait = adUnit.optBoolean( "wait" );
		InterstitialAd interstitialAdRequest =
				((InterstitialBidCoordinator) getBidCoordinator()).getOrCreateRequest( "rubicon", lowerLevelInterstitialAdRequest, wait, bidTimeout );
		return interstitialAdRequest;
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType()
	{
		return RubiconFastlaneConfiguration.class;
	}
}
