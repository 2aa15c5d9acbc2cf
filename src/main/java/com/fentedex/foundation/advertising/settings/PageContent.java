/*
 * Wraps one downloaded settings text. A null value marks content the download reported as
 * unchanged, so SettingsUpdateTask neither parses nor saves it.
 */
package com.fentedex.foundation.advertising.settings;

class PageContent {
    final AdSettingsDownloader downloader;
    private final String value;

    public PageContent(AdSettingsDownloader downloader, String value) {
        this.downloader = downloader;
        this.value = value;
    }

    public boolean isUnchanged() {
        return this.value == null;
    }

    public String getValue() {
        return this.value;
    }
}
