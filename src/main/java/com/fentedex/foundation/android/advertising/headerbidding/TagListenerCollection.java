/*
 * Banner placeholder used when no bid applies, handed out as BannerBidCoordinator's shared default
 * request. It gathers expansion listeners. On start it reports "HBT: No tags available" to them
 * once, then drops them.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.ExpandListenerAggregate;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.adcache.NoOpBannerAd;

class TagListenerCollection extends NoOpBannerAd {

	final BannerBidCoordinator owner;
	private AdExpansionListener listener;

	TagListenerCollection(BannerBidCoordinator owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		AdExpansionListener current = listener;
		// The field is cleared before the callback, so later starts report nothing unless new
		// listeners are added first.
		listener = null;
		if (current != null) {
			current.onAdFailure("HBT: No tags available");
		}
	}

	@Override
	public void addListener(AdListener2 listener) {
		// A listener that is not an AdExpansionListener throws ClassCastException here.
		this.setListener((AdExpansionListener) listener);
	}

	public void setListener(AdExpansionListener newListener) {
		// Merges directly with ExpandListenerAggregate rather than through the owner's
		// mergeListeners.
		this.listener = ExpandListenerAggregate.add(this.listener, newListener);
	}

	@Override
	public String getSearchModifier() {
		return AdHelper.EMPTY;
	}

}
