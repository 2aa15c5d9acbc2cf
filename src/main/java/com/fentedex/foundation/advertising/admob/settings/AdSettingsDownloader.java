/*
 * Loads ad settings by asking a ValueLoader for the "ad_settings" string. The callback stores
 * non-empty results through saveJsonSettings, and parseAdSettings turns a stored JSON string into
 * an AdSettingsContainer using a fresh JsonParser. Preferences and the DateTimeFactory go to the
 * AdSettingsLoader base.
 */
package com.fentedex.foundation.advertising.admob.settings;

import com.fentedex.foundation.advertising.settings.AdSettingsLoader;
import com.fentedex.foundation.advertising.settings.AdSettingsContainer;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.ratings.Preferences;
import com.fentedex.foundation.time.DateTimeFactory;
import com.fentedex.foundation.config.ConfigException;
import com.fentedex.foundation.android.json.JsonParser;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class AdSettingsDownloader extends AdSettingsLoader
{
    private static final Logger log = LoggerFactory.getLogger("GoogleTagManagerAdSettingsDownloader");
    private final ValueLoader adSettingsProvider;

    public AdSettingsDownloader(final ValueLoader adSettingsProvider, final Preferences preferences, final DateTimeFactory settingsStore)
    {
        super(preferences, settingsStore, log);
        this.adSettingsProvider = adSettingsProvider;
    }

    @Override
    protected void downloadLatest()
    {
        // The result arrives through SettingsLoadCallback, which keeps a reference to this
        // downloader so it can save the value.
        this.adSettingsProvider.loadStringValue("ad_settings", new SettingsLoadCallback(this));
    }

    @Override
    protected AdSettingsContainer parseAdSettings(final String configString) throws ConfigException
    {
        // A new parser per call means no parser state carries over between parses.
        final JsonParser jsonParser = new JsonParser();
        return parseJsonAdSettings(jsonParser, configString);
    }
}
