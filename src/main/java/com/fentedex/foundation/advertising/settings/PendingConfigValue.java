/*
 * Captures one config request (key, requested type, callback) so it can be answered later against
 * a RemoteConfigSource.
 */
package com.fentedex.foundation.advertising.settings;

import com.fentedex.foundation.android.advertising.LoadCallback;
import com.fentedex.foundation.android.h.RemoteConfigSource;

class PendingConfigValue {
	String key;
	Class type;
	LoadCallback callback;

	PendingConfigValue(String key, Class type, LoadCallback callback) {
		this.key = key;
		this.type = type;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
    void deliverResult(RemoteConfigSource source) {
		try {
			// Strings use getString and every other type uses getObject. On any exception the key
			// is logged and the callback is never called.
			if (type == String.class) {
                callback.onLoaded(source.getString(key));
            } else {
                callback.onLoaded(source.getObject(key, type));
            }
		} catch(Exception ex) {
			GtmAdSettingsProvider.log.error(String.format("Failed to parse GTM config value for key %s", key), ex);
		}
	}
}
