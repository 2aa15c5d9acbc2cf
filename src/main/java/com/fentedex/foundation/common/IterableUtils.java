package com.fentedex.foundation.common;

public final class IterableUtils {
    private IterableUtils() {
    }

    /** The number of elements the iterable yields. */
    public static int count(Iterable<?> iterable) {
        int count = 0;
        for (Object ignored : iterable) {
            count++;
        }
        return count;
    }
}
