/*
 * Pairs a MobFox ad unit id with a Size, which must not be null. It also exposes two size
 * constants that alias the superclass's 320x50 and 728x90 sizes. getId passes each dimension
 * through Size.round, and reconfigureWithShowRate returns a copy with new options.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.layout.Size;

@BannerNetwork (name="MobFoxBanner")
public class MobFoxBannerConfiguration extends AdUnitConfiguration {
	public static final Size BANNER_SIZE = AdUnitConfiguration.ADSIZE_320x50;
	public static final Size LEADERBOARD_SIZE = AdUnitConfiguration.ADSIZE_728x90;
	private final Size adSize;
	
	public final Size getAdSize() {
		return adSize;
	}
	
	public MobFoxBannerConfiguration(String adUnitId, Size adSize) {
		this(adUnitId, adSize, AdConfigOptions.Default);
	}
	
	public MobFoxBannerConfiguration(String adUnitId, Size adSize, AdConfigOptions adConfigOptions) {
		super(adUnitId, adConfigOptions);
        // Checked before assignment so that getId and getActualAdSize can dereference adSize
        // without further checks.
        if (adSize == null)
            throw new UnsupportedOperationException("Cannot have null ad size");
        		
		this.adSize = adSize;
	}		

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showPercentage, int maxCycles) {
		return new MobFoxBannerConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showPercentage, maxCycles));
	}

	@Override
	public String getId() {
		// Rounding keeps fractional dimensions out of the id text.
		return StringUtils.concat("MobFox ", Size.round(adSize.width) , "x" , Size.round(adSize.height));
	}

	@Override
	public Size getActualAdSize() {
		return adSize;
	}
}
