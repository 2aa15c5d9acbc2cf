/*
 * Holds one integer resource id as a compile-time constant.
 */
package com.fentedex.foundation.advertising.millennial;

/**
 * Integer resource ids.
 */
public final class GooglePlayServicesIds {
    public static final int google_play_services_version = 2131558409;
}
