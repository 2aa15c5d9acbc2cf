/*
 * Builds AdMarvel ad providers from banner configurations, reusing one activity and one set of
 * targeting information for every provider it creates.
 */
package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;

import com.fentedex.foundation.advertising.configuration.AdMarvelBannerConfiguration;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;

/** Instantiates an AdMarvel instance. */
public class AdMarvelProviderFactory implements AdProviderFactory<AdMarvelBannerConfiguration> {
	/**
	 * Held for the factory's lifetime and shared by every provider it creates.
	 */
	private final Activity activity;
	private final UserTargetingInformation userTargetingInformation;

	public AdMarvelProviderFactory(Activity activity, UserTargetingInformation userTargetingInformation) {
		this.activity = activity;
		this.userTargetingInformation = userTargetingInformation;
	}

	@Override
	public AdProvider create(AdMarvelBannerConfiguration configuration) {
		// Passes the configuration's actual ad size, partner id and ad unit id straight to
		// AdMarvelAdUnit.create.
		AdProvider provider = AdMarvelAdUnit.create(activity, configuration.getPartnerId(), configuration.getAdUnitId(), configuration.getActualAdSize(), userTargetingInformation);
		return provider;
	}
}
