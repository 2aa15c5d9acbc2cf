/*
 * A deferred callback bound to one mediator and one ad provider. When invoked, it first reports
 * that provider to the mediator's diagnostics as the ad currently displayed. It then raises the
 * mediator's adDisplayed event with the provider info as the argument.
 */
package com.fentedex.foundation.advertising.mediation;

import delegates.Action;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.AdProviderInfo;

class AdDisplayedAction extends Action {
	final SequentialAdMediator mediator;
	final AdProviderInfo adUnitLogic;
	
	AdDisplayedAction(SequentialAdMediator mediator, AdProviderInfo adUnitLogic)
	{
		this.mediator = mediator;
		this.adUnitLogic = adUnitLogic;
	}
	
	@Override
	public void Invoke() {
		mediator.adDiagnostics.setCurrentlyDisplayingAd(adUnitLogic.getSettingsName(),  AdUnitConfiguration.getProviderName(adUnitLogic.getMediatedAdType()));
		mediator.adDisplayed.raise(this, adUnitLogic);
	}
}
