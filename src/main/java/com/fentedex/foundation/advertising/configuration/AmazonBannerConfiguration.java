/*
 * Describes an Amazon banner unit, which must carry a non-null size and whose annotation asks for
 * 30 seconds of display time. Its selectBestSize prefers a size exactly 90 high and otherwise
 * falls back to the shared rule in AdUnitConfiguration.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.layout.Size;

@BannerNetwork(name = "AmazonBanner", requiredDisplayTime = 30)
public class AmazonBannerConfiguration extends AdUnitConfiguration
{
	private final AmazonBannerSize adSize;
	
	public AmazonBannerConfiguration(String adUnitId, AmazonBannerSize adSize)
	{
		this(adUnitId, adSize, AdConfigOptions.Default);
	}
	
	public AmazonBannerConfiguration(String adUnitId, AmazonBannerSize adSize, AdConfigOptions options)
	{
		super(adUnitId, options);
		if (adSize == null)
			throw new UnsupportedOperationException("Cannot have null ad size");
		this.adSize = adSize;
	}

	public final AmazonBannerSize getAdSize()
	{
		return adSize;
	}

	public static AmazonBannerSize bestSizeFor(Size sizeDp)
	{
		// Both thresholds must hold: a 540x90 space gets 600x90, while a 540x80 space gets 320x50.
		if (sizeDp.height >= 90 && sizeDp.width >= 533) return AmazonBannerSize.AD_SIZE_600x90;
		return AmazonBannerSize.AD_SIZE_320x50;
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds)
	{
		return new AmazonBannerConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
	}

	@Override
	public String getId()
	{
		return StringUtils.concat("Amazon ", adSize.getWidth(), "x", adSize.getHeight());
	}

	@Override
	public AdUnitConfiguration optimizedForSpace(Size sizeDp)
	{
		// Only the recorded fixed size changes, and getActualAdSize still reports the banner's own
		// dimensions.
		Size newSize = sizeDp.fitToAspect(adSize.getAspectRatio());
		return new AmazonBannerConfiguration(getAdUnitId(), adSize, reconfigureWithSize(newSize));
	}
	
	@Override
	public Size getActualAdSize()
	{
		return new Size(adSize.width, adSize.height);
	}

	public static Size selectBestSize(Size containerSizeDP, Size... sizeDp)
	{
		Size bestSize = null;
		if (containerSizeDP.height >= 90)
		{
			for (Size size : sizeDp)
			{
				// With sizes 728x90 then 600x90 in a 500x100 space, 728x90 is taken first and then
				// replaced by 600x90, because 728 exceeds the space width.
				if (size.height == 90 
						&& (bestSize == null
								|| (bestSize.width < size.width
										&& size.width < containerSizeDP.width)
								|| (bestSize.width > size.width 
										&& bestSize.width > containerSizeDP.width)))
					bestSize = size;
			}
		}
		return bestSize == null ? AdUnitConfiguration.selectBestSize(containerSizeDP, sizeDp) : bestSize;
	}

}
