/*
 * checkNotNull returns its argument unchanged, so it can wrap an assignment, and throws a
 * NullPointerException with no message on null.
 */
package com.fentedex.foundation.core.diagnostics;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
