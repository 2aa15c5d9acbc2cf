package com.fentedex.foundation.util;

public final class IntentComparator {
    private IntentComparator() {
    }

    /** Null-safe equality of two intent parts (action, component). */
    public static boolean matches(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
