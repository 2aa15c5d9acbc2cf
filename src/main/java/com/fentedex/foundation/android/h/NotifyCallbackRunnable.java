/*
 * Hands a loaded config result to the load task's original callback on the thread of the handler
 * that runs it.
 */
package com.fentedex.foundation.android.h;

class NotifyCallbackRunnable implements Runnable {
	final HandlerCallback forwarder;
	final RemoteConfigSource result;

	NotifyCallbackRunnable(HandlerCallback handlerCallback,
			RemoteConfigSource result) {
		this.forwarder = handlerCallback;
		this.result = result;
	}

	@Override
	public void run() {
		forwarder.task.callback.onLoadSuccessful(result);
	}
}
