/*
 * Forwards wantUpdates straight to the task's callback, but posts each loaded result through the
 * task's handler so the callback runs on that handler's thread.
 */
package com.fentedex.foundation.android.h;

/**
 * Reports the wrapped callback's wantUpdates.
 */
class HandlerCallback extends ConfigCallback {
	final LoadConfigTask task;

	HandlerCallback(LoadConfigTask loadConfigTask) {
		this.task = loadConfigTask;
	}

	@Override
	public boolean wantUpdates() {
		return task.callback.wantUpdates();
	}

	@Override
	public void onLoadSuccessful(RemoteConfigSource values) {
		task.handler.post(new NotifyCallbackRunnable(this, values));
	}
}
