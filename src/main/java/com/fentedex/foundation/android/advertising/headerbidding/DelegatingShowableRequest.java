/*
 * Interstitial form of the deferred request. handleShowAd is forwarded only after a delegate has
 * been created; before that it does nothing.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.Factory;

class DelegatingShowableRequest extends AbstractDelegatingAdRequest implements InterstitialAd {

	final InterstitialBidCoordinator owner2;

	public DelegatingShowableRequest(InterstitialBidCoordinator owner2, String tag, Factory providerFactory) {
		super(owner2, tag, providerFactory);
		this.owner2 = owner2;
	}

	@Override
	public void handleShowAd() {
		// This cast assumes the factory produced a InterstitialAd.
		if (getDelegate() != null) {
			((InterstitialAd) getDelegate()).handleShowAd();
		}
	}

}
