/*
 * Banner request with no behavior beyond AbstractAdRequest, shared through the INSTANCE singleton.
 */
package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.cache.AbstractAdRequest;

public class NoOpBannerAd extends AbstractAdRequest implements AdListener2 {

	public static final NoOpBannerAd INSTANCE = new NoOpBannerAd();
	
}
