package com.fentedex.foundation.advertising.admob.adapter.rubicon;

/**
 * Resource ids for Google Play services.
 * <br/>
 */
public final class PlayServicesResources {
	public static final int google_play_services_version = 2131558409;
}
