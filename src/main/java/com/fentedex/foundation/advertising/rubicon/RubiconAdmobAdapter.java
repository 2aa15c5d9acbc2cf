/*
 * Mediation banner adapter that turns an ad-unit JSON description into a Rubicon banner request.
 * Candidate sizes are chosen from which size-specific zone keys the JSON contains. Once a size is
 * picked, createRequestParameters reads the matching zone id, which either reuses the current
 * Fastlane request or builds a fresh one with account and targeting data. The request is then
 * wrapped in a banner controller bound to this adapter's execution context and bid coordinator.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.app.Activity;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconAdmobAdapter extends AdMobBannerAdapter
{
	private static final Logger log = LoggerFactory.getLogger( "RubiconAdmobAdapter" );

	/**
	 * Shared arrays returned as-is, so callers must not modify their contents.
	 */
	public static final Size[] CANDIDATE_SIZES_SMALL = new Size[]{ ADSIZE_320x50 };
	public static final Size[] CANDIDATE_SIZES_LARGE = new Size[]{ ADSIZE_728x90 };
	public static final Size[] CANDIDATE_SIZES_ALL = new Size[]{ ADSIZE_728x90, ADSIZE_320x50 };

	public RubiconAdmobAdapter()
	{
		super( log );
	}

	@Override
	protected Size[] getCandidateSizes( JSONObject context )
	{
		// Example: keys "id728x90" and "id320x50" give both sizes, larger first; only "id728x90"
		// gives the large size; anything else, including neither key, falls back to 320x50.
		if ( context.has( "id728x90" ) )
		{
			if ( context.has( "id320x50" ) )
			{
				return CANDIDATE_SIZES_ALL;
			}
			return CANDIDATE_SIZES_LARGE;
		}
		return CANDIDATE_SIZES_SMALL;
	}

	@Override
	protected AdListener2 createBannerAdRequest( Activity context, Size bestSize, JSONObject adUnit, Size defaultSize ) throws JSONException
	{
		// Request parameters come from the chosen size, so the zone lookup below must match a key
		// that getCandidateSizes allowed.
		RFMAdRequest requestParameters = createRequestParameters( adUnit, bestSize, getUserTargetingInformation() );
		AdListener2 request = RubiconBannerAdController.create( context, getExecutionContext(), getBidCoordinator(), requestParameters, false );

		return request;
	}

	public static RFMAdRequest createRequestParameters( JSONObject adUnit, Size size, UserTargetingInformation targetingInformation ) throws JSONException
	{
		// the zone id is stored under a size-specific key such as "id320x50"
		String id = adUnit.getString( StringUtils.concat( "id", (int) size.width, "x", (int) size.height ) );
		RFMAdRequest requestParameters;
		// The literal zone id "fastlane" skips building a request and reuses the current Fastlane
		// request from RubiconAdView.
		if ( id.equals( "fastlane" ) )
		{
			requestParameters = RubiconAdView.getCurrentFastlaneAdRequest();
		}
		else
		{
			// account_id is optional here, while the zone id is required.
			requestParameters = RubiconAdView.createRequest( adUnit.optString( "account_id" ), id, size, targetingInformation );
		}
		return requestParameters;
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType()
	{
		return RubiconBannerConfiguration.class;
	}
}
