package com.fentedex.foundation.advertising.admarvel;

import com.fentedex.foundation.advertising.configuration.AdMarvelBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;

/**
 * Registers the AdMarvel integration with the advertising framework.
 * 
 */
public final class AdMarvelRegistrar {
	/**
	 * Private so the class is used only through its static method.
	 */
	private AdMarvelRegistrar() {
	}

	/**
	 * Registers the AdMarvel provider factory, ad view class and package namespaces, unless this was already done.
	 */
	public static void register() {
		// This guard makes repeated calls no-ops, so the mappings below are registered once.
		if (AdMediatorRegistry.markRegistered(AdMarvelRegistrar.class)) {
			return;
		}

		AdUnitConfiguration.registerProvider(AdMarvelBannerConfiguration.class, AdMarvelProviderFactory.class);
		AdMediatorView.registerAdViewMapping(AdMarvelBannerConfiguration.class, AdMarvelAdView.class);
		// Both package prefixes are tied to the AdMarvel configuration type.
		AdMediatorRegistry.registerNamespace(AdMarvelBannerConfiguration.class, "com.admarvel", "com.mologiq");
	}
}
