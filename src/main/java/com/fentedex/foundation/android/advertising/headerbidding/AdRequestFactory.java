package com.fentedex.foundation.android.advertising.headerbidding;

import android.app.Activity;

import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;

/**
 * Provides late-activated builds of ad providers for header-bidding.
 */
public interface AdRequestFactory<TCacheableAdRequest extends AdRequest2> {

	/**
	 * Builds the request for the given activity and ad tag only when it is needed.
	 */
	TCacheableAdRequest activate(Activity activity, String adTag);

}
