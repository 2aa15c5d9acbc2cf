/*
 * Callback action that, when invoked, signals the controller's ad wrapper that an ad was received;
 * it holds only the controller reference needed to reach that wrapper.
 */
package com.fentedex.foundation.advertising.rubicon;

import delegates.Action;

class AdReceivedAction extends Action
{
	final RubiconBannerAdController controller;

	AdReceivedAction( RubiconBannerAdController controller )
	{
		this.controller = controller;
	}

	@Override
	public void Invoke()
	{
		controller.adWrapper.signalAdReceived();
	}
}
