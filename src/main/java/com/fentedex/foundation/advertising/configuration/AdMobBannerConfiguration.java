/*
 * Describes an AdMob banner unit by its ad unit id and banner size. Each reconfigure method
 * returns a fresh instance with the same id and size but new options, so an instance never changes
 * once built.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

@BannerNetwork(name = "AdMobBanner")
public class AdMobBannerConfiguration extends RenamableAdConfiguration
{
	private final BannerAdSize adSize;
	
	public AdMobBannerConfiguration(String adUnitId, BannerAdSize adSize)
	{
		this(adUnitId, adSize, AdConfigOptions.Default);
	}

	public AdMobBannerConfiguration(String adUnitId, BannerAdSize adSize, AdConfigOptions options)
	{
		super(adUnitId, options);
		this.adSize = adSize;
	}

	@Override
	public String getId()
	{
		// Known sizes are compared by identity against the BannerAdSize constants; any other size
		// is labelled as a smart banner when flagged so, otherwise as unknown.
		return adSize == BannerAdSize.BannerAd320x50  ? "AdMob Banner"
				: adSize == BannerAdSize.BannerAd468x60 ? "AdMob IAB Banner"
				: adSize == BannerAdSize.BannerAd728x90 ? "AdMob IAB Leaderboard"
				: adSize.isSmart() ? "AdMob Smart Banner"
				: "AdMob Unknown";
	}

	public BannerAdSize getAdSize()
	{
		return adSize;
	}
	
	public static BannerAdSize createSmartSize(Size sizeDp)
	{
		// The int casts truncate fractional dp values, so 360.7 by 50.9 becomes 360x50, and the
		// size is flagged as smart.
		return new BannerAdSize((int)sizeDp.width, (int)sizeDp.height, true);
	}

	@Override
	public AdUnitConfiguration optimizedForSpace(Size sizeDp)
	{
		Size adSizeDp = getAdSizeInDp();
		// The fixed size recorded in the new options comes from the banner's own dp dimensions,
		// not from the offered space.
		return new AdMobBannerConfiguration(getAdUnitId(), adSize, reconfigureWithSize(adSizeDp));
	}
	
	private Size getAdSizeInDp()
	{
		return new Size(adSize.getWidth(), adSize.getHeight());
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds)
	{
		return new AdMobBannerConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, timeoutSeconds));
	}
	
	@Override
	public Size getActualAdSize()
	{
		return getAdSizeInDp();
	}

	@Override
	public RenamableAdConfiguration reconfigureWithName(String name)
	{
		AdConfigOptions options = new AdConfigOptions(name, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());
		// Only the settings name changes, and that name decides what applySettings matches.
		return new AdMobBannerConfiguration(getAdUnitId(), adSize, options);
	}
	
}
