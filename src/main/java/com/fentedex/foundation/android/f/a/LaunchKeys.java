package com.fentedex.foundation.android.f.a;

/**
 * Supplies the preference key names used to record launch data.
 *
 */
public interface LaunchKeys {
	/**
	 * Keys must be stable across launches, because counts and flags are read back by name.
	 */
	public String launchCountKey();

	public String exceptionKey();

}
