/*
 * Cached banner request that subscribes a BannerListenerAdapter to the underlying ad request at
 * construction, so that provider events reach this wrapper.
 */
package com.fentedex.foundation.android.advertising.adcache;

import android.app.Activity;

import com.fentedex.foundation.android.advertising.mediation.cache.BaseCachedAdRequest;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.logging.Logger;

public class CachedBannerAdRequest extends BaseCachedAdRequest implements CachedAdRequest {

	private static final Logger logger = LoggerFactory.getLogger("CachedBannerAdRequest");
	
	public CachedBannerAdRequest(Activity activity, String requestLabel, String requestKey, AdListener2 request) {
		super(logger, activity, requestLabel, requestKey, request);
		request.addListener(new BannerListenerAdapter(this));
	}
	
	/**
	 * Clicks are dropped when no listener is attached. An attached listener must be a
	 * BannerListener, or the cast fails.
	 */
	final void notifyAdClicked() {
		if (hasListener()) {
			((BannerListener)getListener()).onAdClicked();
		}
	}
}
