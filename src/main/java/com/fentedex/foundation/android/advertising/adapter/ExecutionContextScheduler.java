/*
 * Adapts ActionScheduler calls onto a weakly held PurchaseEventListener. Immediate UI scheduling
 * maps to onFailure, delayed scheduling to onProgress with the delay, and cancellation to
 * onSuccess. Once the listener has been collected, every call goes to a new NoOpActionQueue after
 * a warning, so the action is silently dropped.
 */
package com.fentedex.foundation.android.advertising.adapter;

import delegates.Action;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.billing.listener.PurchaseEventListener;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.lang.ref.WeakReference;

public class ExecutionContextScheduler implements ActionScheduler {
	private static final Logger LOG = LoggerFactory.getLogger("AdExecutionContext");

	// Weak reference so that the referenced context can be garbage collected.
	private final WeakReference<PurchaseEventListener> contextRef;

	public ExecutionContextScheduler(PurchaseEventListener context) {
		this.contextRef = new WeakReference<PurchaseEventListener>(context);
	}

	private PurchaseEventListener resolveContext() {
		PurchaseEventListener context = contextRef.get();

		if (context == null) {
			LOG.warn("Got request for execution context for expired object!  Will ignore action.");
			// A fresh queue is built on each call and not stored, so the warning repeats for every
			// later call.
			context = new NoOpActionQueue(this);
		}

		return context;
	}

	@Override
	public void scheduleOnUiThread(Action action) {
		PurchaseEventListener context = resolveContext();
		context.onFailure(action);
	}

	@Override
	public void scheduleOnUiThread(Action action, int time) {
		PurchaseEventListener context = resolveContext();
		// The delay is passed through unchanged as onProgress's second argument.
		context.onProgress(action, time);
	}

	@Override
	public void cancelAction(Action action) {
		PurchaseEventListener context = resolveContext();
		context.onSuccess(action);
	}
}
