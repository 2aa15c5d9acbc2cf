/*
 * Contract for one underlying ad request that BaseCachedAdRequest drives: start it, hand a
 * received ad to its request listener, and destroy it.
 */
package com.fentedex.foundation.android.advertising.mediation.cache;

import com.fentedex.foundation.advertising.provider.internal.AdListener2;

public interface AdRequest2<TAdRequestListener extends AdRequestListener, TAdUnitListener extends AdListener2> {
	void addListener(TAdUnitListener listener);

	String getSearchModifier();

	void start();

	void handleReceivedAd(TAdRequestListener listener);

	void destroy();
}
