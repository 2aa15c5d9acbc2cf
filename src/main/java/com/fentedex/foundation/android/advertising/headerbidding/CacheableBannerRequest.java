/*
 * Banner form of the deferred request. It keeps AbstractDelegatingAdRequest behaviour but is typed
 * as adcache AdListener2, so createAdRequest can return it.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.ProviderFactory;

class CacheableBannerRequest extends AbstractDelegatingAdRequest implements AdListener2 {

	final BannerBidCoordinator owner3;

	public CacheableBannerRequest(BannerBidCoordinator owner3, String tag, ProviderFactory providerFactory) {
		super(owner3, tag, providerFactory);
		this.owner3 = owner3;
	}

}
