package com.fentedex.foundation.android.util.locale;

/**
 * Locale options of the app: Arabic is offered as a display language.
 */
public class LocaleSettings {
    private static final LocaleSettings instance = new LocaleSettings();

    public static LocaleSettings getInstance() {
        return instance;
    }

    public boolean isArabicEnabled() {
        return true;
    }
}
