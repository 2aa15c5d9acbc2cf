/*
 * Contract for a cached ad request that AdHelper.loadAd attaches to a controller, starts if it has
 * not started, and checks for completion; isDone comes from Completable.
 */
package com.fentedex.foundation.android.advertising.mediation.cache;

import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.android.advertising.adcache.Completable;

public interface CachedAdRequest<TListener extends AdRequestListener> extends Completable {
	String getRequestLabel();

	void attachListener(TListener listener, StatusListener statusListener);

	void expire();

	void destroy();

	void start();

	boolean isCompleted();

	boolean isStarted();

	String getSearchModifier();
}
