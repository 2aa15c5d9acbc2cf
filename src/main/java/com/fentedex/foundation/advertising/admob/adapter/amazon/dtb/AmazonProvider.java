/*
 * Builds Amazon DTB ad units from configuration. The activity, banner bid coordinator and user
 * targeting are fixed at construction and reused for every unit, while each AmazonDtbConfiguration
 * supplies the size, ad unit id and slot UUID. Construction itself is delegated to
 * AmazonDtbAdUnit.create.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;

import com.fentedex.foundation.advertising.configuration.AmazonDtbConfiguration;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;

/**
 * Supplies a new banner/ad instance
 */
public class AmazonProvider implements AdProviderFactory<AmazonDtbConfiguration>
{

	private final Activity activity;
	private final BannerBidCoordinator bidCoordinator;
	private final UserTargetingInformation userTargetingInformation;

	public AmazonProvider(Activity activity, BannerBidCoordinator bidCoordinator, UserTargetingInformation userTargetingInformation) {
		this.activity = activity;
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformation;
	}

	@Override
	public AdProvider create( AmazonDtbConfiguration adProvider) {


		// The configuration is read afresh on each call, so one provider can serve configurations
		// with different sizes, ad unit ids and slots.
		return AmazonDtbAdUnit.create(
				activity,bidCoordinator, adProvider.getActualAdSize(),
				adProvider.getAdUnitId(), adProvider.getSlotUUID(),
				userTargetingInformation );
	}
}
