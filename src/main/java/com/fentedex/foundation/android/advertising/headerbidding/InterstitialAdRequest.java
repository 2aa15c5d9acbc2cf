/*
 * Placeholder interstitial used when no bid applies. It collects lifecycle listeners through the
 * owner's merge. On start it reports one failure to them, then drops them.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.adcache.NoOpInterstitialAd;

class InterstitialAdRequest extends NoOpInterstitialAd {

	final InterstitialBidCoordinator owner;
	private AdLifecycleListener listener;

	InterstitialAdRequest(InterstitialBidCoordinator owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		AdLifecycleListener current = listener;
		// The field is cleared before the callback, so a repeat or re-entrant start finds no
		// listener and reports nothing.
		listener = null;
		if (current != null) {
			current.onAdFailure("HBT: No tags available");
		}
	}

	@Override
	public void addListener(AdListener2 listener) {
		// A listener that is not an AdLifecycleListener throws ClassCastException here.
		this.setListener((AdLifecycleListener) listener);
	}

	public void setListener(AdLifecycleListener newListener) {
		// The stored listener is replaced by whatever the owner's mergeListeners returns for the old
		// and new listeners.
		this.listener = this.owner.mergeListeners(this.listener, newListener);
	}

	@Override
	public String getSearchModifier() {
		return AdHelper.EMPTY;
	}

}
