/*
 * Supplies fixed preference key names for the launch count and the exception flag.
 */
package com.fentedex.foundation.android.f.a;

public class DefaultLaunchKeys implements LaunchKeys {

	@Override
	public String launchCountKey() {
		return "application.launchCount";
	}

	@Override
	public String exceptionKey() {
		return "application.exception_thrown";
	}

}
