package com.fentedex.foundation.android.h;

/**
 * Keeps the default wantUpdates of false, whatever the wrapped callback returns.
 */
class HandlerCallback extends ConfigCallback {
	final LoadConfigTask task;

	HandlerCallback(LoadConfigTask loadConfigTask) {
		this.task = loadConfigTask;
	}

	@Override
	public void onLoadSuccessful(RemoteConfigSource values) {
		// Hands the result to the handler's thread instead of calling back on the loading thread.
		task.handler.post(new NotifyCallbackRunnable(this, values));
	}
}
