/*
 * Registers the ad provider adapters the app uses and supplies the ad unit IDs used to build
 * banner configurations. The constructor hands an AdUnitIdConfig to the base configuration
 * provider. Registration sits in a static method, so MirrorAdManager can register the same
 * providers without creating a registry.
 */
package com.rennovio.mirror.ads;

import com.fentedex.foundation.advertising.admob.adapter.admarvel.AdmarvelAdapterRegistry;
import com.fentedex.foundation.advertising.admob.adapter.admob.AdmobAdapterRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.amazon.dtb.AmazonAdSetup;
import com.fentedex.foundation.advertising.admob.adapter.amazon.AmazonAdapterRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.facebook.FacebookAdapterRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.millennial.MillennialRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.mopub.MopubRegistrar;
import com.fentedex.foundation.advertising.admob.adapter.rubicon.RubiconAdapterRegistrar;
import com.fentedex.foundation.advertising.inhouse.InHouseRegistry;
import com.fentedex.foundation.android.advertising.banner.BaseAdConfigurationProvider;

public class AdProviderRegistry extends BaseAdConfigurationProvider {

	public AdProviderRegistry() {
		// Each new registry gets its own AdUnitIdConfig, and MirrorAdSettings creates a new
		// registry on every configuration request.
		super(new AdUnitIdConfig());
	}

	@Override
	public void registerProviders() {
		// Delegates to the static list so that this path and MirrorAdManager.registerProviders
		// always register the same providers.
		registerAvailableProviders();
	}

	/**
	 * Runs the registrars in a fixed order, with in-house ads first. A provider left out of this
	 * list is not registered by either of the two callers.
	 */
	public static void registerAvailableProviders() {
		InHouseRegistry.register();
		AdmarvelAdapterRegistry.register();
		AdmobAdapterRegistrar.register();
		AmazonAdapterRegistrar.register();
		AmazonAdSetup.register();
		FacebookAdapterRegistrar.register();
		MillennialRegistrar.register();
		MopubRegistrar.register();
		RubiconAdapterRegistrar.register();
	}

}
