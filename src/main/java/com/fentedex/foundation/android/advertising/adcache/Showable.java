package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.adcache.base.RequestHandle;

/**
 * A request handle that can also be shown; see CachedInterstitialAdRequest.show.
 */
public interface Showable extends RequestHandle {
	void show();
}
