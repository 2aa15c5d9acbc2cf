/*
 * Keeps one parsed ad settings object in memory, backed by a settings string and a check time
 * stored in Preferences. getSettings lazily parses the cached string and keeps the result only
 * when its version is "6". saveJsonSettings and the update task replace both the stored string and
 * the in-memory object. Subclasses supply downloadLatest and parseAdSettings, and
 * tryDownloadLatest throttles how often a download starts. eliminateSettings resets the check
 * time, so the next download does not send the old one as its since-time.
 */
package com.fentedex.foundation.advertising.settings;

import com.fentedex.foundation.ratings.Preferences;
import com.fentedex.foundation.time.DateTime;
import com.fentedex.foundation.time.DateTimeFactory;
import com.fentedex.foundation.config.ConfigException;
import com.fentedex.foundation.config.NodeResolver;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.xml.XmlParseException;

public abstract class AdSettingsLoader implements AdSettingsSource2 {
    public static final String ADS_VERSION = "6";
    protected static final String AD_SETTINGS = "AdSettings";
    protected static final String AD_SETTINGS_CHECK_TIME = "AdSettingsCheckTime";
    /**
     * Static, so the hourly throttle is shared by every loader instance in the process rather than
     * kept per object.
     */
    private static DateTime lastDownloadTime;
    protected AdSettingsContainer adSettings;
    protected final Preferences applicationSettings;
    private final DateTimeFactory dateTimeFactory;
    private Logger log;

    protected abstract void downloadLatest();

    protected abstract AdSettingsContainer parseAdSettings(String str) throws ConfigException, XmlParseException;

    protected AdSettingsLoader(Preferences applicationSettings, DateTimeFactory dateTimeFactory, Logger log) {
        this.applicationSettings = applicationSettings;
        this.dateTimeFactory = dateTimeFactory;
        this.log = log;
    }

    @Override
    public final void tryDownloadLatest() {
        // Download at most once per hour
        if (lastDownloadTime == null || this.dateTimeFactory.now().plus(-3600000).compareTo(lastDownloadTime) > 0) {
            lastDownloadTime = this.dateTimeFactory.now();
            downloadLatest();
        }
    }

    @Override
    public final AdSettingsContainer getSettings() {
        // A version mismatch leaves adSettings null, so each later call parses the cached string
        // again until new settings are saved.
        if (this.adSettings == null) {
            AdSettingsContainer settings = loadCachedSettings();
            if (settings != null) {
                if (settings.getVersion().equals("6")) {
                    this.adSettings = settings;
                } else {
                    eliminateSettings();
                }
            }
        }
        return this.adSettings;
    }

    protected AdSettingsContainer loadCachedSettings() {
        AdSettingsContainer settings = null;
        try {
            String adSettingsValue = this.applicationSettings.getString2(AD_SETTINGS);
            if (adSettingsValue == null) {
                this.log.warn("Ad Settings in Preferences is null");
            } else {
                this.log.log("Ad Settings in Preferences: %s", adSettingsValue);
                settings = parseAdSettings(adSettingsValue);
            }
        } catch (Exception e) {
            this.log.error("Error loading cached settings.", e);
            // Any failure to read or parse the cached string, including a runtime exception,
            // resets the check time and makes this method return null.
            eliminateSettings();
        }
        return settings;
    }

    protected void eliminateSettings() {
        this.applicationSettings.putLong2(AD_SETTINGS_CHECK_TIME, 0L);
    }

    public void saveJsonSettings(String adSettingsValue) {
        try {
            getSettings();
            AdSettingsContainer settings = null;
            try {
                settings = parseAdSettings(adSettingsValue);
            } catch (Exception e) {
                this.log.error("Error parsing ad settings", e);
                return;
            }
            // parseAdSettings may return null, as parseJsonAdSettings does for non-JSON text; the
            // resulting NullPointerException is logged by the outer catch.
            String version = settings.getVersion();
            if (!version.equals("6")) {
                this.log.debug("Downloaded ad settings are out-of-date.   Resetting ads info.");
                eliminateSettings();
                return;
            }
            this.applicationSettings.putString2(AD_SETTINGS, adSettingsValue);
            this.applicationSettings.putLong2(AD_SETTINGS_CHECK_TIME, System.currentTimeMillis());
            this.adSettings = settings;
        } catch (Exception e) {
            this.log.error("Failed to read latest settings.", e);
        }
    }

    protected AdSettingsContainer parseJsonAdSettings(NodeResolver nodeResolver, String adSettingsValue) throws ConfigException {
        // Example: "  {\"segments\": []}" is parsed after trimming, while text starting with "<"
        // is ignored and returns null.
        if (!adSettingsValue.trim().startsWith("{")) {
            this.log.warn("Ignoring old style XML settings.");
            return null;
        }
        return SettingsParser.parseAdSettings(nodeResolver.resolve(adSettingsValue));
    }
}
