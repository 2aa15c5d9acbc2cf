package com.fentedex.foundation.advertising.rubicon;

import android.os.Build;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

/**
 * Registers a lifecycle hack that handles the back key on the web views of the
 * RFM SDK's ad activities so that they can be closed.
 */
public class AdCloserHack {
	
	static final Logger log = LoggerFactory.getLogger("RubiconAdCloserHack");
	
	public static void register() {
		// Callbacks are added only when markRegistered returns false.
		if(!AdMediatorRegistry.markRegistered(AdCloserHack.class)) {
			// Below API 14 nothing is registered, so SDK web views get no back-key handling.
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				final BaseApplication app = BaseApplication.getInstance();
				app.registerActivityLifecycleCallbacks(new BackButtonActivityHack());
			}
		}
	}

}
