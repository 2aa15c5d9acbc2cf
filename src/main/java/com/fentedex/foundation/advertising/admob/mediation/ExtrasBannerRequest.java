package com.fentedex.foundation.advertising.admob.mediation;

import common.ExtrasFactory;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.mediation.AdHost;
import com.fentedex.foundation.android.advertising.headerbidding.MediatedAdDescriptor;

/**
 * Mediated ad descriptor that also carries a factory for the network extras.
 * <br/>
 */
public class ExtrasBannerRequest extends MediatedAdDescriptor {
	private final ExtrasFactory<AdHost, NetworkExtras> extrasFactory;

	public ExtrasBannerRequest(String adUnitLabel, Class<? extends AdUnitConfiguration> adUnits,
							   ExtrasFactory<AdHost, NetworkExtras> extrasFactory) {
		super(adUnitLabel, adUnits);
		this.extrasFactory = extrasFactory;
	}

	public ExtrasFactory<AdHost, NetworkExtras> getExtrasFactory() {
		return extrasFactory;
	}
}
