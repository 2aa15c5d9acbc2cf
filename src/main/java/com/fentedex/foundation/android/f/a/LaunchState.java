package com.fentedex.foundation.android.f.a;

/**
 * Exposes data about the number of app launches.
 *
 */
public interface LaunchState {
	/**
	 * Disclose the number of times this installation of the app has been
	 * launched.
	 */
	public int getLaunchCount();

	/**
	 * Has an un-handled exception been thrown?
	 */
	public boolean hasExceptionThrown();
}
