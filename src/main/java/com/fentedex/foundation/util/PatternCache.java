/*
 * Compiles each regex with Pattern.compile only once, keyed by the expression text, so repeated
 * lookups of the same text return the same Pattern instance.
 */
package com.fentedex.foundation.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Compiles each regular expression once. A null expression has no pattern.
 */
public class PatternCache {
    private final Map<String, Pattern> patterns = new HashMap<>();

    /**
     * The lock guards the HashMap, which must not be read and written by several threads at once.
     */
    public synchronized Pattern getPattern(String regex) {
        if (regex == null) {
            return null;
        }
        Pattern pattern = patterns.get(regex);
        if (pattern == null) {
            // An invalid expression throws here, before the put, so nothing is stored and the next
            // call tries again.
            pattern = Pattern.compile(regex);
            patterns.put(regex, pattern);
        }
        return pattern;
    }
}
