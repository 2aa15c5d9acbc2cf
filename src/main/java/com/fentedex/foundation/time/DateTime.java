/*
 * Immutable point in time held as milliseconds: plus returns a new instance instead of changing
 * this one, and compareTo orders by the millisecond value.
 */
package com.fentedex.foundation.time;

/** A point in time in milliseconds. */
public final class DateTime implements Comparable<DateTime> {
    private final long millis;

    public DateTime(long millis) {
        this.millis = millis;
    }

    public DateTime plus(long deltaMillis) {
        return new DateTime(millis + deltaMillis);
    }

    @Override
    public int compareTo(DateTime other) {
        return Long.compare(millis, other.millis);
    }
}
