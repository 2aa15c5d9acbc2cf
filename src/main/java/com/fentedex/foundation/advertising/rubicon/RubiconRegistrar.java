/*
 * Registers Rubicon banner support with the mediation system at most once per registration mark.
 * When markRegistered returns false, register links the banner configuration to its provider
 * factory and to the SDK's view class, and ties it to the "com.syrodex" namespace. Any other
 * result skips all three steps, so repeated calls do not register twice.
 */
package com.fentedex.foundation.advertising.rubicon;

import com.syrodex.sdk.RFMAdView;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;

public final class RubiconRegistrar
{
	public static void register()
	{
		if ( !AdMediatorRegistry.markRegistered( RubiconRegistrar.class ) )
		{
			AdUnitConfiguration.registerProvider( RubiconBannerConfiguration.class, RubiconAdProviderFactory.class );
			AdMediatorView.registerAdViewMapping( RubiconBannerConfiguration.class, RFMAdView.class );
			AdMediatorRegistry.registerNamespace( RubiconBannerConfiguration.class, "com.syrodex" );
		}
	}

	/**
	 * Private so the class is used only through its static method.
	 */
	private RubiconRegistrar()
	{
	}
}
