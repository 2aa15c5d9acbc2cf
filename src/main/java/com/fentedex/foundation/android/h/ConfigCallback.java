package com.fentedex.foundation.android.h;

public abstract class ConfigCallback {
	
	/**
	 * @return true if you want to be notified of updates to the values over time.
	 */
	public boolean wantUpdates() {
		// Callbacks are notified of the initial load only unless they override this.
		return false;
	}

	public abstract void onLoadSuccessful(RemoteConfigSource values);
}
