/*
 * Declares a download attempt with no result and a getter returning an AdSettingsContainer.
 */
package com.fentedex.foundation.advertising.settings;

public interface AdSettingsSource2 {
	public void tryDownloadLatest();
	public AdSettingsContainer getSettings();
}
