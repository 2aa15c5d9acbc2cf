/*
 * A per-provider listener that passes each provider callback (status update, ad received, failure,
 * expand, collapse) to the matching SequentialAdMediator handler. It adds the AdProviderInfo it
 * was built with, so the mediator knows which provider reported. Callbacks not overridden here
 * keep DefaultExpandListener's behaviour.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.AdProviderInfo;
import com.fentedex.foundation.advertising.provider.DefaultExpandListener;

class MediatedAdListener extends DefaultExpandListener
{
	final SequentialAdMediator mediator;
	final AdProviderInfo adUnitLogic;
	
	MediatedAdListener(SequentialAdMediator mediator, AdProviderInfo adUnitLogic)
	{
		this.mediator = mediator;
		this.adUnitLogic = adUnitLogic;
	}
	


	@Override
	public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adUnit, String adName, AdStatus status)
	{
		// The ad name is passed before the unit class, the reverse of this method's own parameter
		// order.
		mediator.handleUpdateMediatedProviderStatus(adUnitLogic, adName, adUnit, status);
	}

	@Override
	public void onReceivedAd()
	{
		mediator.handleReceivedAd(adUnitLogic);
	}

	@Override
	public void onAdFailure(String reason)
	{
		mediator.handleFailedToReceiveAd(adUnitLogic, reason);
	}
	
	@Override
	public void onAdExpanded()
	{
		mediator.handleAdExpanded(adUnitLogic);
	}
	
	@Override
	public void onAdCollapsed()
	{
		mediator.handleAdCollapsed(adUnitLogic);
	}
	
}
