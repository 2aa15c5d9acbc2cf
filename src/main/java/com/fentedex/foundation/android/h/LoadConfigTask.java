package com.fentedex.foundation.android.h;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * Runs the config load on a background thread and posts the result back
 * through the given handler.
 *
 */
class LoadConfigTask extends AsyncTask<Void, Void, Void> {

	final RemoteConfig owner;
	final Handler handler;
	final ConfigCallback callback;

	/**
	 * The handler must belong to the thread that should receive the result. load creates it on the
	 * main thread.
	 */
	LoadConfigTask(RemoteConfig owner, Handler handler,
			ConfigCallback callback) {
		super();
		this.owner = owner;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The network load runs off the main thread. Its result is relayed back through the
		// handler.
		owner.loadFromNetwork(new HandlerCallback(this));
		return null;
	}

}
