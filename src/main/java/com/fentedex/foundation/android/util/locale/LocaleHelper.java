/*
 * Provides a lazily created singleton that captures Locale.getDefault() on the first getInstance
 * call and resolves it once. Spanish with an empty or listed country becomes en-us, and Portuguese
 * with a listed country becomes pt-pt. Arabic or Farsi becomes ar-ma only while Arabic is enabled
 * in LocaleSettings, and any other locale is kept unchanged. getDefaultLocale reads the current
 * default on each call rather than the captured one.
 */
package com.fentedex.foundation.android.util.locale;

import com.fentedex.foundation.util.StringUtils;

import java.util.Locale;

/**
 * Gets locale information for the device.
 */
public class LocaleHelper {

    /**
     * Set during class initialisation, so LocaleSettings.getInstance() runs before any
     * LocaleHelper instance exists.
     */
    private static LocaleSettings localeSettings = LocaleSettings.getInstance();

    private static LocaleHelper instance;

    public static LocaleHelper getInstance() {
        if (instance == null) {
            instance = new LocaleHelper(Locale.getDefault());
        }
        return instance;
    }

    private Locale userLocale;
    private Locale resolvedLocale;

    private LocaleHelper(Locale userLocale) {
        this.userLocale = userLocale;
        this.resolvedLocale = resolveLocale(userLocale);
    }

    public Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /**
     * Resolves the specified locale into the locale used in its place.
     * @param userLocale The locale of the user.
     * @return The locale that represents the user's locale.
     */
    private static Locale resolveLocale(Locale userLocale) {

        String language = userLocale.getLanguage();
        String country = userLocale.getCountry();

        if (language.equalsIgnoreCase("es")) {
            // For example, es with country MX maps to en-us, while es with country ES matches
            // nothing in the list and is kept.
            if (StringUtils.isNullOrEmpty(country)
                    || country.toLowerCase().matches("cu|do|gt|hn|mx|ni|pa|pe|pr|sv|us")) {
                userLocale = new Locale("en", "us");
            }
        } else if (language.equalsIgnoreCase("pt")) {
            // Unlike the Spanish branch, an empty country matches nothing here, so plain pt is
            // kept.
            if (country.toLowerCase().matches("ao|cv|gw|mo|mz|st|tl")) {
                userLocale = new Locale("pt", "pt");
            }
        } else if (localeSettings.isArabicEnabled() && (language.equalsIgnoreCase("ar") || language.equalsIgnoreCase("fa"))) {
            userLocale = new Locale("ar", "ma");
        }

        return userLocale;
    }
}
