/*
 * Banner settings passed as a class to MirrorAdManager. Configuration requests are answered by a
 * new AdProviderRegistry, and ad logging is turned off.
 */
package com.rennovio.mirror.ads;

import com.fentedex.foundation.advertising.configuration.AdMediatorConfiguration;
import com.fentedex.foundation.advertising.configuration.AdBannerType;
import com.fentedex.foundation.advertising.settings.MoPubAdSettings;
import com.fentedex.foundation.layout.Size;

public class MirrorAdSettings implements MoPubAdSettings {

	@Override
	public AdMediatorConfiguration getAdConfiguration(Size settings, AdBannerType bannerType) {
		// A new registry, and with it a new AdUnitIdConfig, is built on each call, so no state
		// carries over between requests.
		AdProviderRegistry registry = new AdProviderRegistry();
		return registry.getAdConfiguration(settings, bannerType);
	}

	@Override
	public String getMoPubConfigurationAdUnitId() {
		return "YOUR_MOPUB_CONFIGURATION_AD_UNIT_ID";
	}

	@Override
	public boolean isAdLoggerEnabled() {
		return false;
	}

}
