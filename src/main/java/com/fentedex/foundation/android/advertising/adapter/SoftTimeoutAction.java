/*
 * Delayed action scheduled by AdHelper.loadAd; when it runs, it calls handleSoftTimeout on the
 * controller it was built with.
 */
package com.fentedex.foundation.android.advertising.adapter;

import delegates.Action;

import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestController;

final class SoftTimeoutAction extends Action {
	final AdRequestController listener;

	SoftTimeoutAction(AdRequestController listener) {
		this.listener = listener;
	}

	@Override
	public void Invoke() {
		listener.handleSoftTimeout();
	}
}
