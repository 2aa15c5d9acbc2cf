/*
 * Background task started by MirrorAdManager.initializeProvidersAsync that calls
 * initializeProviders on the given manager off the main thread.
 */
package com.rennovio.mirror.ads;

import android.content.Context;
import android.os.AsyncTask;

class ProviderInitTask extends AsyncTask<Void, Void, Void> {

	final MirrorAdManager manager;
	final Context context;

	ProviderInitTask(MirrorAdManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		manager.initializeProviders(context);
		// The task produces no result, so it returns null.
		return null;
	}

}
