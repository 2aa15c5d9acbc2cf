package com.fentedex.foundation.advertising.admarvel;

import com.fentedex.foundation.advertising.amazon.PlayServicesVersionResource;

/**
 * The value is copied from the Amazon package's constant, which holds the same library id.
 */
public final class PlayServicesResourceIds {
    public static final int google_play_services_version = PlayServicesVersionResource.google_play_services_version;
}
