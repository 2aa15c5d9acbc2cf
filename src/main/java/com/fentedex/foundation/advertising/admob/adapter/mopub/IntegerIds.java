/*
 * Holds one named int constant, matching the millennial package's IntegerIds.
 */
package com.fentedex.foundation.advertising.admob.adapter.mopub;

public final class IntegerIds {

    public static final int google_play_services_version = 2131558409;

}
