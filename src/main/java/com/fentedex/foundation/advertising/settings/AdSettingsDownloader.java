/*
 * Fetches ad settings over HTTP and parses the text as XML, adding network loading to the caching
 * and version rules of AdSettingsLoader. downloadLatest only schedules a SettingsUpdateTask. That
 * task calls back into getPageContent for the primary and backup locations and into
 * parseAdSettings for the text, then writes the results into Preferences and the adSettings field.
 */
package com.fentedex.foundation.advertising.settings;

import com.fentedex.foundation.ratings.Preferences;
import com.fentedex.foundation.time.DateTimeFactory;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.core.FoundationException;
import com.fentedex.foundation.core.Resolver;
import com.fentedex.foundation.idle.TaskFactory;
import com.fentedex.foundation.xml.XmlDocument;
import com.fentedex.foundation.xml.XmlParseException;

public class AdSettingsDownloader extends AdSettingsLoader {
    public static final int TIMEOUT_MILLIS = 10000;
    static final Logger log = LoggerFactory.getLogger("AdSettingsDownloader");
    /**
     * Preference key for the primary URL taken from the last accepted settings; SettingsUpdateTask
     * uses the built-in URL when it is null.
     */
    private static final String AD_SETTINGS_PRIMARY_URL = "AdSettingsPrimaryUrl";
    private static final String AD_SETTINGS_URL = "http://apps.vendor.example/app-support/ads/v6/settings.xml";
    private static final String BACKUP_AD_SETTINGS_URL = "http://apps2.vendor.example/app-support/ads/v6/settings.xml";
    private final Resolver httpDownloader;
    protected final TaskFactory taskFactory;
    private final XmlDocument xmlPullParserFactory;

    public AdSettingsDownloader(TaskFactory taskFactory, Preferences applicationSettings, DateTimeFactory dateTimeFactory, Resolver httpDownloader, XmlDocument xmlPullParserFactory) {
        super(applicationSettings, dateTimeFactory, log);
        this.httpDownloader = httpDownloader;
        this.taskFactory = taskFactory;
        this.xmlPullParserFactory = xmlPullParserFactory;
    }

    @Override
    protected void downloadLatest() {
        this.taskFactory.createTimedTask(new SettingsUpdateTask(this), null, "DownloadLatestAdSettings");
    }

    @Override
    protected void eliminateSettings() {
        super.eliminateSettings();
        // Clearing the saved primary URL as well as the check time makes the next update start
        // again from the built-in primary location.
        this.applicationSettings.putString2(AD_SETTINGS_PRIMARY_URL, (String) null);
    }

    @Override
    protected AdSettingsContainer parseAdSettings(String adSettingsValue) throws XmlParseException {
        return SettingsParser.parseAdSettings(this.xmlPullParserFactory.resolve(adSettingsValue).open());
    }

    /**
     * Returns null when the resolver throws FoundationException, and SettingsUpdateTask treats
     * that as a failed load and tries the backup location. A non-null result whose value is null
     * means unchanged.
     */
    final PageContent getPageContent(String url, int timeoutMillis, long ifModifiedSince) {
        PageContent value;
        try {
            value = new PageContent(this, this.httpDownloader.resolve(url, timeoutMillis, ifModifiedSince));
        } catch (FoundationException e) {
            log.error("Failed to load doc at URL '" + url + "'", e);
            value = null;
        }
        return value;
    }
}
