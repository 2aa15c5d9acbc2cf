package com.fentedex.foundation.android.h;

import android.os.Handler;
import android.os.Looper;

import com.fentedex.foundation.event.AnalyticsEvent;

/**
 * Abstract base class for loading remote config values. Loads requested on the
 * main thread run in a background task.
 *
 */
public abstract class RemoteConfig {

	public void load(ConfigCallback callback) {
		// On the main thread, the load moves to a background task and the result returns on the
		// main thread.
		if (Looper.getMainLooper().equals(Looper.myLooper())) {
			Handler handler = new Handler();
			new LoadConfigTask(this, handler, callback)
					.execute();
		} else {
			// Off the main thread, the callback runs on whatever thread loadFromNetwork uses.
			loadFromNetwork(callback);
		}
	}

	public AnalyticsEvent loadEvent(String key, boolean loadFromMemory) {
		// The value is 0 for a load from memory and 1 for a load from the network.
		return new AnalyticsEvent("RemoteConfig", "Load", key,
				Long.valueOf(loadFromMemory ? 0L : 1L));
	}

	protected abstract void loadFromNetwork(ConfigCallback callback);

}
