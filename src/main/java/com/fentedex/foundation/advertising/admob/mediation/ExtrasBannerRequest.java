/*
 * Extends a mediated ad descriptor with a factory that builds network extras from an ad provider
 * context. The factory is kept as given and exposed through a getter.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import common.ExtrasFactory;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.headerbidding.MediatedAdDescriptor;

/**
 * Mediated ad descriptor that also carries a factory for the network extras.
 * <br/>
 */
public class ExtrasBannerRequest extends MediatedAdDescriptor {
	private final ExtrasFactory<AdProviderContext, NetworkExtras> extrasFactory;

	public ExtrasBannerRequest(String adUnitLabel, Class<? extends AdUnitConfiguration> adUnits,
							   ExtrasFactory<AdProviderContext, NetworkExtras> extrasFactory) {
		super(adUnitLabel, adUnits);
		this.extrasFactory = extrasFactory;
	}

	/**
	 * Returns whatever the constructor received, including null; nothing here checks it.
	 */
	public ExtrasFactory<AdProviderContext, NetworkExtras> getExtrasFactory() {
		return extrasFactory;
	}
}
