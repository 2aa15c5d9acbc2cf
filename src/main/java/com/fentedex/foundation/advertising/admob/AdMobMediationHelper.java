/*
 * Binds the shared mediated-unit logic to one AdMobAdUnit. Status changes reported for mediated
 * providers go to the unit's listener adapter, and questions about available space are answered by
 * the unit itself.
 */
package com.fentedex.foundation.advertising.admob;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.layout.Size;

/**
 * This class handles the mechanics of mediating an AdMob ad with other
 * advertisement systems.
 */
class AdMobMediationHelper extends AbstractMediatedAdUnit<BannerBidCoordinator> {

	final AdMobAdUnit adMobAdUnit;

	AdMobMediationHelper(AdMobAdUnit adMobAdUnit, UserTargetingInformation userTargetingInformation, ActionScheduler adExecutionContext, BannerBidCoordinator bidCoordinator) {
		super(userTargetingInformation, adExecutionContext, bidCoordinator);
		this.adMobAdUnit = adMobAdUnit;
	}

	@Override
	protected void setCurrentStatus(Class<? extends AdUnitConfiguration> adType, String adName, AdStatus status) {
		// Each status change is recorded on the listener adapter first and then refreshes the
		// unit's heartbeat.
		adMobAdUnit.admobAdListenerAdapter.setMediatedProviderStatus(adType, adName, status);
		adMobAdUnit.updateHeartbeat();
	}

	@Override
	protected Size getMediatedAvailableSpaceDp() {
		// The answer comes straight from the owning unit; this helper keeps no size of its own.
		return adMobAdUnit.getMediatedAvailableSpaceDp();
	}
}
