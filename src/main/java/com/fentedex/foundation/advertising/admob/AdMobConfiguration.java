/*
 * Holds process-wide AdMob setup. register links the AdMob banner configuration to its provider
 * factory, its view class and its package namespaces. A stored test-device list is applied to each
 * request builder passed to initTestDevices.
 */
package com.fentedex.foundation.advertising.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;
import com.fentedex.foundation.platform.PlatformSpecific;

public final class AdMobConfiguration {
	public static void register() {
		// The setup body runs only when markRegistered returns false for this class.
		if (!AdMediatorRegistry.markRegistered(AdMobConfiguration.class)) {
			AdMediatorView.addInitializer(new CodecListInitializer());
			AdUnitConfiguration.registerProvider(AdMobBannerConfiguration.class, AdMobAdProviderFactory.class);
			AdMediatorView.registerAdViewMapping(AdMobBannerConfiguration.class, AdView.class);

			AdMediatorRegistry.registerNamespace(AdMobBannerConfiguration.class, "com.google.ads", "com.google.android.gms", "com.google.android.gms.ads");
		}
	}

	public static void setTestDevices(String[] testDevices) {
		AdMobConfiguration.testDevices = testDevices;
	}

	public static void initTestDevices(AdRequest.Builder builder) {
		// Nothing is added when no devices were set or the platform is not a debug build;
		// otherwise every stored id is added in array order, duplicates included.
		if (testDevices != null && PlatformSpecific.getInstance().isDebug()) {
			for (String device : testDevices) {
				builder.addTestDevice(device);
			}
		}
	}

	private AdMobConfiguration() {
	}

	private static String[] testDevices;
}
