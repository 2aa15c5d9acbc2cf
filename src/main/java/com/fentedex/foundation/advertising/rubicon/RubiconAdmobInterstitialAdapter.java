/*
 * Mediation interstitial adapter that turns an ad-unit JSON description into a Rubicon
 * interstitial request. Unlike the banner adapter, it reads a single "id" key with no size in it.
 * That id either reuses the current Fastlane interstitial request or builds a fresh interstitial
 * request. The request is then wrapped in a controller that needs an interstitial bid coordinator.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.app.Activity;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconAdmobInterstitialAdapter extends AdMobInterstitialAdapter
{
	private static final Logger log = LoggerFactory.getLogger( "RubiconAdmobInterstitialAdapter" );

	public RubiconAdmobInterstitialAdapter()
	{
		super( log );
	}

	@Override
	protected InterstitialAd createInterstitialAdRequest( Activity context, JSONObject adUnit ) throws JSONException
	{
		RFMAdRequest requestParameters = createRequestParameters( adUnit, getUserTargetingInformation() );
		// The cast requires the inherited bid coordinator to be an InterstitialBidCoordinator; any
		// other type makes this line throw ClassCastException.
		InterstitialAd request = RubiconAdController.create( context, getExecutionContext(), (InterstitialBidCoordinator) getBidCoordinator(), requestParameters, false );
		return request;
	}

	public static RFMAdRequest createRequestParameters( JSONObject adUnit, UserTargetingInformation targetingInformation ) throws JSONException
	{
		// getString throws JSONException when "id" is missing, so a unit without an id fails
		// before any request is built.
		String id = adUnit.getString( "id" );
		RFMAdRequest requestParameters;
		// the "fastlane" id reuses the current Fastlane request
		if ( id.equals( "fastlane" ) )
		{
			requestParameters = RubiconInterstitialAd.getCurrentFastlaneAdRequest();
		}
		else
		{
			// account_id is read with optString, so only the zone id is mandatory.
			requestParameters = RubiconInterstitialAd.createRequest( adUnit.optString( "account_id" ), id, targetingInformation );
		}
		return requestParameters;
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType()
	{
		return RubiconBannerConfiguration.class;
	}
}
