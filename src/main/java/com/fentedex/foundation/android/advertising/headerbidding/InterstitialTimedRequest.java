/*
 * Interstitial form of AbstractBidRequest. Its createListener hook returns an InterstitialListener
 * bound to this request. handleShowAd is empty here, so showing is not forwarded through this
 * class.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;

class InterstitialTimedRequest extends AbstractBidRequest implements InterstitialAd {

	final InterstitialBidCoordinator owner;

	public InterstitialTimedRequest(InterstitialBidCoordinator owner, String tag, InterstitialAd request, int waitTimeoutMs) {
		super(owner, tag, request, waitTimeoutMs);
		this.owner = owner;
	}

	@Override
	protected AdListener2 createListener() {
		return createLifecycleListener();
	}

	protected AdLifecycleListener createLifecycleListener() {
		return new InterstitialListener(this);
	}

	@Override
	public void handleShowAd() {
	}

}
