/*
 * Configures a Rubicon banner from an app id, an account id and a Size, with default options
 * unless created through reconfigureWithShowRate. The app id is both passed to the superclass and
 * kept in a field of its own. The copy built on reconfiguration reuses the stored appId and
 * accountId.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.layout.Size;

@BannerNetwork (name="RubiconBanner")
public class RubiconBannerConfiguration extends AdUnitConfiguration {
	private final Size adSize;
	private final String appId, accountId;
	
	public Size getAdSize() {
		return adSize;
	}
	
	public String getAppId() {
		return appId;
	}
	
	public String getAccountId() { return accountId; }
	public RubiconBannerConfiguration(String appId, String accountId, Size adSize) {
		this(appId, accountId, adSize, AdConfigOptions.Default);
	}
	
	private RubiconBannerConfiguration(String appId, String accountId, Size adSize, AdConfigOptions adConfigOptions) {
		super(appId, adConfigOptions);
		this.adSize = adSize;
		this.appId = appId;
		this.accountId= accountId;
	}		

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showPercentage, int maxCycles) {
		return new RubiconBannerConfiguration(appId, accountId, adSize, reconfigureWithOptions(showPercentage, maxCycles));
	}

	@Override
	public String getId() {
		// The int casts drop any fractional part of the dimensions before they go into the id.
		return StringUtils.concat("Rubicon ", (int)adSize.width , "x" , (int)adSize.height);
	}

	@Override
	public Size getActualAdSize() {
		return adSize;
	}
}
