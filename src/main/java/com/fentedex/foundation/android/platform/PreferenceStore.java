/*
 * Implements Preferences over the application's default SharedPreferences, which are opened on
 * first access and reused. Reads pass the caller's default through unchanged. Each put opens its
 * own editor and finishes with apply, which updates memory at once and writes to disk in the
 * background, so a burst of puts creates one editor per value.
 */
package com.fentedex.foundation.android.platform;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.ratings.Preferences;

public class PreferenceStore implements Preferences {
	private SharedPreferences prefs;
	
	@Override
	public boolean contains2(String key) {
		return getPrefs().contains(key);
	}

	@Override
	public String getString2(String key) {
		// Returns null when the key is absent.
		return getString3(key, null);
	}

	@Override
	public String getString3(String key, String dfl) {
		return getPrefs().getString(key, dfl);
	}

	@Override
	public void putString2(String key, String value) {
		getPrefs().edit().putString(key, value).apply();
	}

	@Override
	public boolean getBoolean2(String key, boolean dfl) {
		return getPrefs().getBoolean(key, dfl);
	}

	@Override
	public void putBoolean2(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).apply();
	}

	@Override
	public long getLong2(String key, long dfl) {
		return getPrefs().getLong(key, dfl);
	}

	@Override
	public void putLong2(String key, long value) {
		getPrefs().edit().putLong(key, value).apply();
	}

	@Override
	public int getInt2(String key, int dfl) {
		return getPrefs().getInt(key, dfl);
	}

	@Override
	public void putInt2(String key, int value) {
		getPrefs().edit().putInt(key, value).apply();
	}

	private SharedPreferences getPrefs() {
		// BaseApplication's instance must exist by the first read or write.
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences
					(BaseApplication.getInstance());
		}
		return prefs;
	}
}
