/*
 * Holds a single int constant, which is inlined into callers at compile time.
 */
package com.fentedex.foundation.advertising.settings;

public final class PlayServicesResources2 {
    public static final int google_play_services_version = 2131558409;
}
