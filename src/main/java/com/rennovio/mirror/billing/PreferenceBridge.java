package com.rennovio.mirror.billing;

import com.rennovio.mirror.core.MirrorSettings;
import com.fentedex.foundation.data.purchase.BillingContext;

public class PreferenceBridge implements BillingContext
{
	private final MirrorSettings settings;
	
	public PreferenceBridge(MirrorSettings preferences)
	{
		settings = preferences;
	}
	
	@Override
	public void markPurchased(String item)
	{
		// mark purchased on any item for which the billing library makes a call to this method
		settings.setAdsDisabled(true);
	}
	
	@Override
	public boolean isPurchased(String item)
	{
		return settings.isAdsDisabled();
	}
}
