/*
 * Banner form of AbstractBidRequest, typed as adcache AdListener2. Its createListener hook returns
 * a BannerAdListener bound to this request, so the base bid logic receives a banner-typed
 * listener.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;

class BannerTimedRequest extends AbstractBidRequest implements AdListener2 {

	final BannerBidCoordinator owner;

	public BannerTimedRequest(BannerBidCoordinator owner, String option, AdListener2 request, int timeoutMillis) {
		super(owner, option, request, timeoutMillis);
		this.owner = owner;
	}

	@Override
	protected com.fentedex.foundation.advertising.provider.internal.AdListener2 createListener() {
		return createExpansionListener();
	}

	protected AdExpansionListener createExpansionListener() {
		return new BannerAdListener(this);
	}

}
