/*
 * Interstitial listener for an InterstitialTimedRequest. It inherits bid-request handling and
 * ignores shown, dismissed and expired callbacks.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.provider.AdLifecycleListener;

class InterstitialListener extends BidRequestListener implements AdLifecycleListener {

	final InterstitialTimedRequest owner;

	InterstitialListener(InterstitialTimedRequest owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public void onAdShown() {

	}

	@Override
	public void onAdDismissed() {

	}

	@Override
	public void onAdExpired() {

	}

}
