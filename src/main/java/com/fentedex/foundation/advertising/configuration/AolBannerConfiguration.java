/*
 * Pairs an AOL ad unit id with an AolAdSize and takes its id and actual size from that size value.
 * BestSizeFor chooses between two sizes using only the available width. reconfigureWithShowRate
 * returns a copy with new superclass options.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.layout.Size;

@BannerNetwork (name="AolBanner")
public class AolBannerConfiguration extends AdUnitConfiguration {
	public final static String APP_NAME = "Acme Apps Android";
	private final AolAdSize adSize;
	
	public final AolAdSize getAdSize() {
		return adSize;
	}
	
	public AolBannerConfiguration(String adUnitId, AolAdSize adSize) {
		this(adUnitId, adSize, AdConfigOptions.Default);
	}
	
	private AolBannerConfiguration(String adUnitId,
								   AolAdSize adSize,
								   AdConfigOptions adConfigOptions) {
		super(adUnitId, adConfigOptions);
        // Rejecting null here lets getId and getActualAdSize use adSize without checks.
        if (adSize == null)
            throw new UnsupportedOperationException("Cannot have null ad size");
        		
		this.adSize = adSize;
	}
	
	public static AolAdSize BestSizeFor(Size space) {
		// Only width decides. A space at least as wide as ADSIZE_728x90 gets the leaderboard size
		// and any narrower space gets 320x50, whatever the height.
		return (space.width >= ADSIZE_728x90.width) ? AolAdSize.AD_SIZE_728x90 : AolAdSize.AD_SIZE_320x50;
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showPercentage, int maxCycles) {
		return new AolBannerConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showPercentage, maxCycles));
	}	

	@Override
	public String getId() {
		return StringUtils.concat("Aol ", adSize.getWidth() , "x" , adSize.getHeight());
	}

	@Override
	public Size getActualAdSize() {
		return adSize.getSize();
	}
}
