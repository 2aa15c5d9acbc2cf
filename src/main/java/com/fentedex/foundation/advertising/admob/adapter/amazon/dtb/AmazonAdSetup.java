/*
 * register makes AmazonProvider the provider for AmazonDtbConfiguration unless
 * AdMediatorRegistry.markRegistered returns true for this class. enableTesting turns on Amazon SDK
 * testing and logging together, and only when the platform reports a debug build.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import com.amazon.device.ads.AdRegistration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonDtbConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.platform.PlatformSpecific;

public final class AmazonAdSetup {

	public static void register() {
		if (!AdMediatorRegistry.markRegistered(AmazonAdSetup.class)) {
			AdUnitConfiguration.registerProvider(AmazonDtbConfiguration.class, AmazonProvider.class);
		}
	}

	private AmazonAdSetup() {

	}

	public static void enableTesting() {
		if (PlatformSpecific.getInstance().isDebug()) {
			AdRegistration.enableTesting(true);
			AdRegistration.enableLogging(true);
		}
	}

}
