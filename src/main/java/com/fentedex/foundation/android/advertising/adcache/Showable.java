/*
 * Cached ad request that can be displayed on demand through show.
 */
package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.cache.CachedAdRequest;

public interface Showable extends CachedAdRequest {
	void show();
}
