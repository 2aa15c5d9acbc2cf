/*
 * Static text helpers: they join parts, test for empty or blank text, format with a fixed locale,
 * and turn a stack trace into text through ExceptionUtils.
 */
package com.fentedex.foundation.util;

import com.fentedex.foundation.util.logging.ExceptionUtils;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    /** Joins the text of each part; a Class gives its name. */
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            // A Class part gives its bare name without the "class " prefix of toString; a null
            // part becomes "null".
            text.append(part instanceof Class ? ((Class<?>) part).getName() : String.valueOf(part));
        }
        return text.toString();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static String format(String format, Object... args) {
        // Locale.US keeps numbers the same on every device, e.g. "%.1f" of 1.5 gives "1.5", never
        // "1,5".
        return String.format(Locale.US, format, args);
    }

    public static String throwableToString(Throwable error) {
        return ExceptionUtils.getStackTrace(error);
    }
}
