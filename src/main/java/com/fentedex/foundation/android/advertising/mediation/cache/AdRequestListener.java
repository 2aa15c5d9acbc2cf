/*
 * Failure callback that BaseCachedAdRequest.notifyFailure calls on an attached listener.
 */
package com.fentedex.foundation.android.advertising.mediation.cache;

public interface AdRequestListener {
	void onAdFailure();
}
