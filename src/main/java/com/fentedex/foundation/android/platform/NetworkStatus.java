/*
 * Checks connectivity through the ConnectivityManager fetched from the application's base context
 * on each isOnline call. The answer comes from the active network's availability, and no active
 * network counts as offline.
 */
package com.fentedex.foundation.android.platform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.core.Flag;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class NetworkStatus implements Flag {

	private static final Logger log = LoggerFactory.getLogger("AndroidNetworkStatus");

	private boolean flag = false;
	
	public NetworkStatus() {}
	
	public boolean isOnline(String host) 
	{	
		ConnectivityManager connectivityManager
	         = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is raised as an error rather than reported as offline.
		if(connectivityManager == null)
			throw new UnsupportedOperationException("Unable to get ConnectivityManager service.");
		
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		
		// connected first holds whether there is no active network. A null network is logged and
		// reported as offline; otherwise the network's isAvailable decides.
		boolean connected = activeNetworkInfo == null;
		if(connected) {
			log.warn("ConnectivityManager.ActiveNetworkInfo returned null.");
			// Treat it as not online by default.
			connected = false;
		}
		else
			connected = activeNetworkInfo.isAvailable();
	        
		return connected; 
	}
	
	private Context getContext()
	{
		// BaseApplication's instance must be set before isOnline is called.
		return BaseApplication.getInstance().getBaseContext();
	}

}
