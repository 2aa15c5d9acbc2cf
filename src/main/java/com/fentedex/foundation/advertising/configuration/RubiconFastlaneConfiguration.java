/*
 * Describes a Rubicon Fastlane slot by its account id, slot name and dp size, and always builds it
 * with the default options.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

@BannerNetwork(name= "RubiconFastlane")
public class RubiconFastlaneConfiguration extends AdUnitConfiguration
{
	private final String accountId;
	private final Size adSizeDp;
	
	public RubiconFastlaneConfiguration(String accountId, String slotName, Size adSizeDp)
	{
		// The slot name serves as the ad unit id returned by getAdUnitId.
		super(slotName, AdConfigOptions.Default);
		this.accountId = accountId;
		this.adSizeDp = adSizeDp;
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeout)
	{
		return null;
	}

	@Override
	public String getId()
	{
		return "RubiconFastlane";
	}

	@Override
	public Size getActualAdSize()
	{
		return adSizeDp;
	}
	public String getAccountId()
	{
		return accountId;
	}
	
}
