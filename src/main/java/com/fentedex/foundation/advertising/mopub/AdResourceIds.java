/*
 * Exposes one integer constant as a static field for other code to reference.
 */
package com.fentedex.foundation.advertising.mopub;

public final class AdResourceIds {

    public static final int google_play_services_version = 2131558409;
}
