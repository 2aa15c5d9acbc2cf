/*
 * Holds a single int constant named for the Play services version.
 */
package com.fentedex.foundation.advertising.rubicon;

public final class PlayServicesVersionIds {

	public static final int	google_play_services_version	= 2131558409 ;
	
	

}
