/*
 * Lazily creates one MirrorTracker on first request and returns it as AppInfo2.
 */
package com.rennovio.mirror.core;

public class SettingsHolder
{
	private static AppInfo2 instance;

	public static AppInfo2 getInstance()
	{
		if (instance == null)
			instance = new MirrorTracker();
		return instance;
	}
}
