/*
 * Static time source: now and currentTimeMillis both return System.currentTimeMillis, so they give
 * the same epoch milliseconds.
 */
package com.fentedex.foundation.time;

public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
