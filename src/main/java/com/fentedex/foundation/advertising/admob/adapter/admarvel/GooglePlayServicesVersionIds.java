/*
 * Holds one int constant. GooglePlayServicesVersion carries the same value in decimal.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

public final class GooglePlayServicesVersionIds {
    public static final int google_play_services_version = 0x7f0d0009;
}
