/*
 * Turns string config values into objects with Gson; subclasses supply the raw values through
 * getString.
 */
package com.fentedex.foundation.android.h;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class JsonRemoteConfigSource implements RemoteConfigSource {

	private static final Logger LOG = LoggerFactory
			.getLogger("JsonConfigValuesProvider");
	private final Gson gson = new Gson();

	@Override
	public <T> T getObject(String key, Class<T> type) {
		// Stays null when the key's value is null or empty, or when the JSON fails to parse.
		T object = null;
		String json = getString(key);
		if (!TextUtils.isEmpty(json)) {
			try {
				object = gson.fromJson(json, type);
			} catch (JsonSyntaxException ex) {
				LOG.error("Error parsing JSON data: " + json, ex);
			}
		}
		return object;
	}

	@Override
	public <T> List<T> getList(String key, Class<T> type) {
		List<T> list;
		String json = getString(key);
		// Empty values and parse failures both give a new empty list rather than null.
		if (TextUtils.isEmpty(json)) {
			list = new ArrayList<T>();
		} else {
			try {
				// ListTypeToken describes List of the given class, so Gson builds elements of that
				// class instead of generic maps.
				list = gson
						.fromJson(json, new ListTypeToken<T>(type));
			} catch (JsonSyntaxException ex) {
				LOG.error("Error parsing JSON data: " + json, ex);
				list = new ArrayList<T>();
			}
		}
		return list;
	}

}
