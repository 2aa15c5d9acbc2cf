/*
 * Holds one compile-time int constant, inlined into every class that reads it.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class PlayServicesIds {
    public static final int google_play_services_version = 2131558409;
}
