/*
 * Fastlane banner adapter that always offers 728x90 and 320x50 and lets the banner configuration
 * pick the size that fits the display. For each request, it builds a lower-level Rubicon banner ad
 * from the shared request-parameter builder. It then passes that ad to the bid coordinator under
 * the "rubicon" key and the chosen size, and returns whatever the coordinator hands back.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.adapter.rubicon.RubiconBannerAd;
import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconFastlaneConfiguration;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconFastlaneAdmobBannerAdapterV2 extends AdMobBannerAdapter
{
	private static final Logger log = LoggerFactory.getLogger( "RubiconFastlaneAdmobAdapterV2" );

	/**
	 * Unlike RubiconAdmobAdapter, this list ignores which zone keys the JSON contains, so a unit
	 * lacking a size's key fails when the request parameters are built for that size.
	 */
	public static final Size[] CANDIDATE_SIZES = new Size[]{ ADSIZE_728x90, ADSIZE_320x50 };

	public RubiconFastlaneAdmobBannerAdapterV2()
	{
		super( log );
	}

	@Override
	protected Size[] getCandidateSizes( JSONObject context )
	{
		return CANDIDATE_SIZES;
	}

	@Override
	protected Size selectBestSize( Size display, Size[] availableSizes )
	{
		// Size choice is delegated to the banner configuration so both banner adapters pick sizes
		// the same way.
		return RubiconBannerConfiguration.selectBestSize( display, availableSizes );
	}

	@Override
	protected Size getDefaultSize()
	{
		return ADSIZE_320x50;
	}

	@Override
	protected AdListener2 createBannerAdRequest( Activity context, Size bestSize, JSONObject adUnit, Size defaultSize ) throws JSONException
	{
		// org.json optDouble yields NaN for missing keys, so an absent lifespan or bid_timeout
		// reaches the downstream calls as NaN.
		double lifespan = adUnit.optDouble( "lifespan" );
		double bidTimeout = adUnit.optDouble( "bid_timeout" );
		AdListener2 lowerLevelAdRequest = RubiconBannerAd
				.create( context, getExecutionContext(), getBidCoordinator(), RubiconAdmobAdapter.createRequestParameters( adUnit, bestSize, getUserTargetingInformation() ), lifespan );
		// optBoolean yields false when "wait" is absent.
		boolean wait = adUnit.optBoolean( "wait" );
		// The caller receives the coordinator's request rather than lowerLevelAdRequest.
		AdListener2 bannerAdRequest = getBidCoordinator().getOrCreateBidRequest( "rubicon", bestSize, lowerLevelAdRequest, wait, bidTimeout );
		return bannerAdRequest;
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType()
	{
		return RubiconFastlaneConfiguration.class;
	}
}
