/*
 * Accessors an app supplies: market link provider, analytics configuration, package name and app
 * name.
 */
package com.rennovio.mirror.core;

import com.fentedex.foundation.event.analytics.GoogleAnalyticsConfig;
import com.fentedex.foundation.android.market.MarketLinkProvider;

public interface AppInfo2 {
	MarketLinkProvider getMarket();

	GoogleAnalyticsConfig getEvent();

	String getPackageName();

	String getAppName();
}
