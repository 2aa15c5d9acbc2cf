/*
 * Describes a MoPub banner unit by its ad unit id and a required non-null AdBannerSize.
 * reconfigureWithShowRate and reconfigureWithName each build a new instance with the same id and
 * size.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

@BannerNetwork(name = "MoPubBanner")
public class MoPubBannerConfiguration extends RenamableAdConfiguration
{
	private final AdBannerSize adSize;
	
	public MoPubBannerConfiguration(String adUnitId, AdBannerSize adSize)
	{
		this(adUnitId, adSize, AdConfigOptions.Default);
	}
	
	public MoPubBannerConfiguration(String adUnitId, AdBannerSize adSize, AdConfigOptions options)
	{
		super(adUnitId, options);
		if (adSize == null)
			throw new UnsupportedOperationException("Cannot have null ad size");
		this.adSize = adSize;
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds)
	{
		return new MoPubBannerConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, timeoutSeconds));
	}

	@Override
	public String getId()
	{
		// A size of 320 by 50 gives "MoPub 320x50".
		return "MoPub " + adSize.width + "x" + adSize.height;
	}

	@Override
	public Size getActualAdSize()
	{
		return adSize.getSize(); 
	}

	public AdBannerSize getAdSize()
	{
		return adSize;
	}

	@Override
	public RenamableAdConfiguration reconfigureWithName(String name)
	{
		AdConfigOptions options = new AdConfigOptions(name, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());
		// Only the settings name changes, which decides what applySettings matches against.
		return new MoPubBannerConfiguration(getAdUnitId(), adSize, options);
	}
}
