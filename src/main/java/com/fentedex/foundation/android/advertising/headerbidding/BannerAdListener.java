/*
 * Banner listener for a BannerTimedRequest. It takes its bid-request handling from
 * BidRequestListener and ignores expand and collapse callbacks.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;

class BannerAdListener extends BidRequestListener implements AdExpansionListener {

	final BannerTimedRequest owner;

	BannerAdListener(BannerTimedRequest owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public void onAdExpanded() {
		// no-op
	}

	@Override
	public void onAdCollapsed() {
		// no-op
	}

}
