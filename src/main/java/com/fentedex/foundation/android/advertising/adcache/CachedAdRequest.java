package com.fentedex.foundation.android.advertising.adcache;

/**
 * Handle type returned by BannerRequestCache; adds nothing to CachedAdRequest.
 */
public interface CachedAdRequest extends com.fentedex.foundation.android.advertising.mediation.cache.CachedAdRequest {

}
