/*
 * Analytics event for interstitials, passing the fixed category "Interstitial" with the app and
 * content names.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.event.AnalyticsEvent;

class InterstitialAdType extends AnalyticsEvent {
	InterstitialAdType(String appName, String contentName) {
		super("Interstitial", appName, contentName);
	}
}
