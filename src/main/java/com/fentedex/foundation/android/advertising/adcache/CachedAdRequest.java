package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.adcache.base.RequestHandle;

/**
 * Handle type returned by BannerRequestCache; adds nothing to RequestHandle.
 */
public interface CachedAdRequest extends RequestHandle {

}
