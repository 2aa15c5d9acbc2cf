/*
 * Deferred delivery created by BaseCachedAdRequest.receiveAd when no listener is attached.
 * attachListener invokes it to mark the owner completed, report a delayed receipt, and hand the ad
 * to the new listener.
 */
package com.fentedex.foundation.android.advertising.mediation.cache;

import delegates.Action;

import com.fentedex.foundation.advertising.mediation.AdStatus;

class PendingReceiveAction extends Action {

	final BaseCachedAdRequest owner;

	PendingReceiveAction(BaseCachedAdRequest owner) {
		this.owner = owner;
	}

	@Override
	public void Invoke() {
		owner.completed = true;
		owner.reportStatus(AdStatus.received("delayed"));
		owner.request.handleReceivedAd(owner.listener);
	}
}
