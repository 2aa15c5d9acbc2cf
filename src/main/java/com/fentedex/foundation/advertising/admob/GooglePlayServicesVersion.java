/*
 * Holds one int constant. Its value equals
 * GooglePlayServicesVersionIds.google_play_services_version written in decimal.
 */
package com.fentedex.foundation.advertising.admob;

public final class GooglePlayServicesVersion {
    public static final int google_play_services_version = 2131558409;
}
