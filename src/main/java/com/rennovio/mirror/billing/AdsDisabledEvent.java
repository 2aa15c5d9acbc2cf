/*
 * Defines the in-app purchase item identified by the SKU "ads_disabled", handing the billing
 * context to the library base class.
 */
package com.rennovio.mirror.billing;

import com.fentedex.foundation.billing.InAppPurchaseBase;
import com.fentedex.foundation.data.purchase.BillingContext;

public class AdsDisabledEvent extends InAppPurchaseBase
{
	public AdsDisabledEvent(BillingContext context)
	{
		super(context);
	}
	
	@Override
	protected String getPayload()
	{
		return "";
	}
	
	@Override
	public String getSku()
	{
		return "ads_disabled";
	}
}
