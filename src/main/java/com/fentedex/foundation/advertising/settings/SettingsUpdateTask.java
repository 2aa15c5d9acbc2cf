/*
 * Runs one ad settings update. It reads the saved check time and primary URL, downloads from the
 * primary location, and falls back to the backup when that load or its parse fails. Unchanged
 * content ends the run, and content with a version other than "6" resets the check time. Accepted
 * content is saved together with its primary URL and the current time, then replaces the
 * downloader's in-memory settings. Every exception is caught and logged, with a note when the
 * primary text failed to parse.
 */
package com.fentedex.foundation.advertising.settings;

import com.fentedex.foundation.idle.Task;

class SettingsUpdateTask implements Task {
    final AdSettingsDownloader downloader;

    SettingsUpdateTask(AdSettingsDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        String adSettingsString;
        AdSettingsContainer settings = null;
        boolean parseFailed = false;
        try {
            // Loading the cached settings first lets an outdated cached version reset the check
            // time before it is read below.
            this.downloader.getSettings();
            long adCheckTime = this.downloader.applicationSettings.getLong2(AdSettingsDownloader.AD_SETTINGS_CHECK_TIME, 0L);
            String primaryUrl = this.downloader.applicationSettings.getString2("AdSettingsPrimaryUrl");
            if (primaryUrl == null) {
                primaryUrl = "http://apps.vendor.example/app-support/ads/v6/settings.xml";
            }
            // The saved check time is sent as ifModifiedSince; it is 0 after eliminateSettings.
            PageContent doc = this.downloader.getPageContent(primaryUrl, 10000, adCheckTime);
            if (doc != null && !doc.isUnchanged()) {
                try {
                    settings = this.downloader.parseAdSettings(doc.getValue());
                } catch (Exception e) {
                    // Clearing doc sends the run to the backup location, and settings stays null
                    // so the backup text is parsed below.
                    parseFailed = true;
                    doc = null;
                }
            }
            // Fall back to the backup location when the primary one failed to load or parse
            if (doc == null) {
                doc = this.downloader.getPageContent("http://apps2.vendor.example/app-support/ads/v6/settings.xml", 10000, adCheckTime);
            }
            if (doc != null) {
                if (doc.isUnchanged()) {
                    AdSettingsDownloader.log.info("Ad settings have not been changed");
                    return;
                }
                AdSettingsDownloader.log.info("Loading updated ad settings");
                adSettingsString = doc.getValue();
                if (settings == null) {
                    settings = this.downloader.parseAdSettings(adSettingsString);
                }
                String version = settings.getVersion();
                if (!version.equals("6")) {
                    AdSettingsDownloader.log.debug("Downloaded ad settings are out-of-date.   Resetting ads info.");
                    this.downloader.eliminateSettings();
                    return;
                }
                this.downloader.applicationSettings.putString2(AdSettingsDownloader.AD_SETTINGS, adSettingsString);
                // The new settings decide the next primary URL; a null value here makes the next
                // run use the built-in primary.
                this.downloader.applicationSettings.putString2("AdSettingsPrimaryUrl", settings.getPrimaryUrl());
                this.downloader.applicationSettings.putLong2(AdSettingsDownloader.AD_SETTINGS_CHECK_TIME, System.currentTimeMillis());
                this.downloader.adSettings = settings;
            }
        } catch (Exception e) {
            AdSettingsDownloader.log.error("Failed to read latest settings." + (parseFailed ? "  (failed to parse primary settings)" : ""), e);
        }
    }
}
