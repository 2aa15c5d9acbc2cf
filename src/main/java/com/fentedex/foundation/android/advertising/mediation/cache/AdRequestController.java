/*
 * What AdHelper.loadAd needs from an ad slot: it finds a completed or cached request, or creates
 * and caches a new one, then attaches it and updates status. It also reports no fill or
 * configuration errors and schedules the soft timeout.
 */
package com.fentedex.foundation.android.advertising.mediation.cache;

import delegates.Action;

import com.fentedex.foundation.advertising.mediation.AdStatus;

public interface AdRequestController<TCacheableAdRequest extends AdRequest2, TCachedAdRequest extends CachedAdRequest> {
	TCacheableAdRequest createCacheableAdRequest();

	TCachedAdRequest cacheAdRequest(TCacheableAdRequest request);

	TCachedAdRequest findCachedAdRequest();

	TCachedAdRequest findPreviousCompletedRequest();

	void onNoFill();

	void attachAdRequest(TCachedAdRequest request);

	/**
	 * The delay is in milliseconds, while getSoftTimeoutSeconds is in seconds; loadAd multiplies
	 * by 1000.
	 */
	void invokeDelayed(Action action, int millis);

	void setCurrentStatus(AdStatus status);

	void handleSoftTimeout();

	int getSoftTimeoutSeconds();

	void onAdapterConfigurationError();

	String getLabel();

	String getMinVersion();
}
