/*
 * Completes GtmAdSettingsProvider's load: on success it stores the source, marks the provider
 * loaded, then drains its queued requests.
 */
package com.fentedex.foundation.advertising.settings;

import com.fentedex.foundation.android.h.ConfigCallback;
import com.fentedex.foundation.android.h.RemoteConfigSource;

class ConfigLoadListener extends ConfigCallback {
	final GtmAdSettingsProvider provider;

	ConfigLoadListener(final GtmAdSettingsProvider provider) {
		this.provider = provider;
	}

	@Override
	public void onLoadSuccessful(RemoteConfigSource source) {
		// The source is set before loaded, so direct deliveries never see a null source.
		this.provider.configValuesProvider = source;
		this.provider.loaded = true;
		this.provider.processQueue();
	}
}
