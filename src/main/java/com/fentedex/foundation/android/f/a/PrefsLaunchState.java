/*
 * Counts app launches in a preference store, notes when the running version name changes, and
 * keeps a flag for an uncaught exception. Each recordLaunch reads the stored count, adds one and
 * writes it back, then compares the current version name with the one last stored.
 */
package com.fentedex.foundation.android.f.a;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.android.platform.PreferenceStore;
import com.fentedex.foundation.ratings.Preferences;

import java.util.Date;

/**
 * Records the number of app launches and version upgrades in a preference
 * store.
 *
 */
public class PrefsLaunchState implements LaunchState {
	private final Preferences store;
	private final LaunchKeys keys;

	public PrefsLaunchState() {
		this(new PreferenceStore(), new DefaultLaunchKeys());
	}

	public PrefsLaunchState(Preferences store, LaunchKeys keys) {
		this.store = store;
		this.keys = keys;
	}

	@Override
	public int getLaunchCount() {
		// Returns 0 when no count has been stored yet, so the first recordLaunch stores 1.
		return store.getInt2(keys.launchCountKey(), 0);
	}

	public void recordLaunch() {
		// Update the launch count.
		int count = getLaunchCount();
		count++;

		// Store the updated values.
		store.putInt2(keys.launchCountKey(), count);

		String ver = BaseApplication.getInstance().getVersionName();
		String lastVer = store.getString3("application.version",
				null);
		// On the first launch lastVer is null, so this branch runs and null is passed as the
		// previous version.
		if (!ver.equals(lastVer)) {
			store.putString2("application.version", ver);
			store.putString2("application.prev_version", lastVer);
			store.putLong2("application.upgradeDate",
					new Date().getTime());
		}
	}

	public void markExceptionThrown() {
		store.putBoolean2(keys.exceptionKey(), true);
	}

	@Override
	public boolean hasExceptionThrown() {
		return store.getBoolean2(keys.exceptionKey(), false);
	}

}
