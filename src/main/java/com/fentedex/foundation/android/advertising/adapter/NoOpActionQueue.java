package com.fentedex.foundation.android.advertising.adapter;

import delegates.Action;

import com.fentedex.foundation.billing.listener.PurchaseEventListener;

/**
 * Fallback once the scheduler's context is gone. All three calls drop the action, so delayed
 * actions never run.
 */
class NoOpActionQueue implements PurchaseEventListener {
	final ExecutionContextScheduler owner;

	NoOpActionQueue(ExecutionContextScheduler owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Action action) {
		// Not implemented on the no-op queue.
	}

	@Override
	public void onProgress(Action action, int progressIndicator) {
		// Not implemented on the no-op queue.
	}

	@Override
	public void onSuccess(Action action) {
		// Not implemented on the no-op queue.
	}
}
