/*
 * Supplies this app's market link provider and analytics settings, each built on its first request
 * and then reused, along with the package name and display name read through the application
 * context. The analytics settings take the app name from getAppName, so the app context must be
 * available when getEvent is first called.
 */
package com.rennovio.mirror.core;

import com.rennovio.mirror.MirrorApp;
import com.rennovio.mirror.R;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayStore;
import com.fentedex.foundation.android.market.MarketLinkProvider;
import com.fentedex.foundation.event.analytics.GoogleAnalyticsConfig;

/**
 * This app's identity: Google Play as its market and its Google Analytics settings.
 */
public class MirrorTracker implements AppInfo2
{
	private static final String TRACKING_ID = "UA-00000000-1";
	/**
	 * Seconds of inactivity that end a session.
	 */
	private static final long SESSION_TIMEOUT = 5 * 60L;

	private MarketLinkProvider market;
	private GoogleAnalyticsConfig event;

	@Override
	public MarketLinkProvider getMarket()
	{
		if (market == null)
			market = new GooglePlayStore();
		return market;
	}

	@Override
	public GoogleAnalyticsConfig getEvent()
	{
		// The app name is read once, on the first call, and fixed into the settings from then on.
		if (event == null)
			event = new GoogleAnalyticsConfig(TRACKING_ID, getAppName(), SESSION_TIMEOUT,
					GoogleAnalyticsConfig.AD_EVENT_FILTER);
		return event;
	}

	@Override
	public String getPackageName()
	{
		return MirrorApp.getAppContext().getPackageName();
	}

	@Override
	public String getAppName()
	{
		return MirrorApp.getAppContext().getString(R.string.app_name);
	}
}
