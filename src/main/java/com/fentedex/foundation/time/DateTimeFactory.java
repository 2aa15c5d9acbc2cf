/*
 * Builds a new DateTime of the current moment from Clock.now on each call.
 */
package com.fentedex.foundation.time;

public class DateTimeFactory {
    public DateTime now() {
        return new DateTime(Clock.now());
    }
}
