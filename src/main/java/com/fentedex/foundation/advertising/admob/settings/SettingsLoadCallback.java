/*
 * Receives the loaded ad settings string and passes it to the downloader's saveJsonSettings. Null
 * or empty values are dropped, so nothing is saved for them.
 */
package com.fentedex.foundation.advertising.admob.settings;

import com.fentedex.foundation.android.advertising.LoadCallback;
import com.fentedex.foundation.util.StringUtils;

class SettingsLoadCallback implements LoadCallback<String>
{
    final AdSettingsDownloader downloader;

    SettingsLoadCallback(final AdSettingsDownloader downloader)
    {
        this.downloader = downloader;
    }

    @Override
    public void onLoaded(final String value)
    {
        if (!StringUtils.isNullOrEmpty(value))
        {
            this.downloader.saveJsonSettings(value);
        }
    }
}
