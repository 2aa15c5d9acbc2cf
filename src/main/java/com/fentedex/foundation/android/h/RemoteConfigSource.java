/*
 * Read access to remote config values by key, as strings, longs, typed objects or typed lists,
 * plus a key presence check.
 */
package com.fentedex.foundation.android.h;

import java.util.List;

public interface RemoteConfigSource {
	public <T> T getObject(String key, Class<T> classToCast);

	public String getString(String key);

	public long getLong(String key);

	public <T> List<T> getList(String key, Class<T> listItemType);

	public boolean hasKey(String key);
}
