package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.android.advertising.mediation.cache.AdProvider;

/**
 * Banner bid request. Its listener is a BannerAdListener built by createExpansionListener.
 */
class BannerTimedRequest extends AbstractBidRequest implements AdProvider {

	final BannerBidCoordinator owner;

	public BannerTimedRequest(BannerBidCoordinator owner, String option, AdProvider request, int timeoutMillis) {
		super(owner, option, request, timeoutMillis);
		this.owner = owner;
	}

	@Override
	protected AdListener2 createListener() {
		return createExpansionListener();
	}

	/**
	 * Subclasses override this to supply a different expansion listener.
	 */
	protected AdExpansionListener createExpansionListener() {
		return new BannerAdListener(this);
	}

}
