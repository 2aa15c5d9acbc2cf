/*
 * Holds one int constant, inlined into callers at compile time.
 */
package com.fentedex.foundation.advertising.amazon;

public final class PlayServicesVersionResource {
    public static final int google_play_services_version = 2131558409;
}
