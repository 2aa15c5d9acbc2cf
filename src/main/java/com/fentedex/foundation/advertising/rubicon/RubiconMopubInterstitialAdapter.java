/*
 * MoPub interstitial adapter that builds a Rubicon interstitial controller for each mediated
 * request and reports RubiconBannerConfiguration as its ad type.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.content.Context;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.advertising.mopub.mediation.SimpleInterstitialAdapter;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class RubiconMopubInterstitialAdapter extends SimpleInterstitialAdapter{
	private static final Logger log = LoggerFactory.getLogger("RubiconMopubInterstitialAdapter");

	protected RubiconMopubInterstitialAdapter() {
		super(log);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getMediatedAdType() {
		return RubiconBannerConfiguration.class;
	}

	@Override
	protected InterstitialAd createAdRequest(Context context,
			String serverAdResponseID) {
		// A response id equal to fastlane reuses the current fastlane request and marks it
		// pre-cached. Any other id builds a new request from the account id in the server extras,
		// that id and the user targeting. A null id throws here.
		final boolean isCachedAd = serverAdResponseID.equals(RubiconBannerAdController.FASTLANE_ID);
		RFMAdRequest adRequest = isCachedAd ? RubiconInterstitialAd.getCurrentFastlaneAdRequest() : RubiconInterstitialAd.createRequest(this.getServerExtras().get(RubiconBannerAdController.ACCOUNT_ID_KEY), serverAdResponseID, getUserTargetingInformation());
		return RubiconAdController.create(context, this.getExecutionContext(), this.getBidCoordinator(), adRequest, isCachedAd);
	}

}
