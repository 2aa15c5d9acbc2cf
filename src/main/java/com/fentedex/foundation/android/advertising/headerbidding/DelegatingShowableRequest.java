package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.android.advertising.mediation.cache.ShowableAd;
import com.fentedex.foundation.android.advertising.mediation.cache.ShowableAdFactory;

/**
 * Interstitial form of the deferred request. Showing does nothing until the delegate exists.
 */
class DelegatingShowableRequest extends AbstractDelegatingAdRequest implements ShowableAd {

	final InterstitialBidCoordinator owner2;

	public DelegatingShowableRequest(InterstitialBidCoordinator owner2, String tag, ShowableAdFactory providerFactory) {
		super(owner2, tag, providerFactory);
		this.owner2 = owner2;
	}

	@Override
	public void handleShowAd() {
		// This cast assumes the factory produced a ShowableAd.
		if (getDelegate() != null) {
			((ShowableAd) getDelegate()).handleShowAd();
		}
	}

}
