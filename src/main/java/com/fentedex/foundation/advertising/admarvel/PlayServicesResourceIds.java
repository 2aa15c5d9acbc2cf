package com.fentedex.foundation.advertising.admarvel;

/**
 * The value is copied from the generated R class when this class initializes.
 */
public final class PlayServicesResourceIds {
    public static final int google_play_services_version = R.integer.google_play_services_version;
}
