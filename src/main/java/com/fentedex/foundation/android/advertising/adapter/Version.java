package com.fentedex.foundation.android.advertising.adapter;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describes a version that can be compared. The format of a version is major.minor.patch. If minor or patch are
 * missing, 0 is assumed. If a '-' and additional characters come after a version, they are ignored.
 */
class Version {
    /**
     * Sentinel returned for unparseable input. Its negative major is what isValid tests, and
     * parsing can never produce a negative part.
     */
    private final static Version invalid = new Version(-1, -1, -1);
    private static Pattern versionPattern = Pattern.compile("^(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?(?:-.*)?$");

    private final int major, minor, patch;

    /**
     * Constructs the version.
     * @param major The major version.
     * @param minor The minor version.
     * @param patch The patch version.
     */
    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    private static volatile Map<String, Version> versionCache;

    /**
     * Parses a string and returns the corresponding version. If the string cannot be parsed this method will return a
     * version that is not valid.
     * @param version The version to parse.
     * @return The parsed version.
     */
    static Version parse(String version) {
        boolean update = false;
        Map<String, Version> cache = versionCache;
        if (cache == null) {
            cache = new HashMap<String, Version>();
            update = true;
        }

        // An invalid result is still a non-null entry, so a string that fails to parse is cached
        // like any other.
        Version v = cache.get(version);
        if (v == null) {
            v = parseVersion(version);
            // New entries go into a fresh copy, so a map that another thread may be reading is
            // never modified.
            cache = new HashMap<String, Version>(cache);
            cache.put(version, v);
        }

        if (update) versionCache = cache;
        return v;
    }

    private static Version parseVersion(String version) {
        // null version strings are never valid.
        if (version == null) return invalid;

        Matcher matcher = versionPattern.matcher(version);
        if (!matcher.matches()) return invalid;

        // optional groups that did not participate in the match are null
        int major = Integer.parseInt(matcher.group(1));
        // A digit run too large for int makes parseInt throw NumberFormatException instead of
        // yielding the invalid version.
        int minor = matcher.group(2) != null ? Integer.parseInt(matcher.group(2)) : 0;
        int patch = matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : 0;

        return new Version(major, minor, patch);
    }

    /**
     * Indicates if the version is valid.
     * @return True if the version is valid; false otherwise. This is equivalent to the major being non-negative.
     */
    boolean isValid() {
        return major >= 0;
    }

    /**
     * Compares two versions.
     * @param one The first version to compare.
     * @param two The second version to compare.
     * @return -1 if the first version is less than the second version; 0 if they are the same, treating missing parts
     *         as 0; and 1 if the first version is greater. Invalid or missing versions sort after valid versions.
     */
    public static int compare(Version one, Version two) {
        int result = 0;

        // Null and invalid versions compare equal to each other and greater than any valid one, so
        // they sort last.
        if (one == null || !one.isValid()) {
            if (two == null || !two.isValid()) {
                result = 0;
            } else {
                result = 1;
            }
        } else if (two == null || !two.isValid()) {
            result = -1;
        } else {
            // Parts are compared numerically, most significant first, so 1.10.0 is greater than
            // 1.9.5.
            if (one.major != two.major) {
                result = compareInts(one.major, two.major);
            } else {
                if (one.minor != two.minor) {
                    result = compareInts(one.minor, two.minor);
                } else {
                    if (one.patch != two.patch) {
                        result = compareInts(one.patch, two.patch);
                    }
                }
            }
        }

        return result;
    }

    private static int compareInts(int one, int two) {
        return one < two ? -1 : (one == two ? 0 : 1);
    }
}
