/*
 * Logs the lifecycle of interstitial ads shown at one placement to the app tracker. Creating the
 * listener logs a named event. The display, dismiss and error callbacks each log a placement event
 * and a provider event that carries the ad's name and expired flag. Display is also logged to a
 * separate Firebase usage logger and to the local log.
 */
package com.rennovio.mirror.core;

import com.rennovio.mirror.MirrorApp;
import com.fentedex.foundation.advertising.provider.AdEventListener;
import com.fentedex.foundation.advertising.provider.AdInfo;
import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.event.firebase.FirebaseUsageLogger;

public class InterstitialAdListener2 implements AdEventListener
{
	private static final Logger log = LoggerFactory.getLogger("DefaultInterstitialListener");
	private final String placement;
	private final FirebaseUsageLogger tracker;

	public InterstitialAdListener2(String placement)
	{
		this.placement = placement;
		tracker = new FirebaseUsageLogger(BaseApplication.getInstance());
		// Logged at construction, so each new listener counts once for its placement.
		MirrorApp.getTracker().logEvent(AnalyticsEvents.namedEvent(placement));
	}

	@Override
	public void onDisplay(AdInfo instance)
	{
		MirrorApp.getTracker().logEvent(AnalyticsEvents.displayEvent(placement));
		MirrorApp.getTracker().logEvent(AnalyticsEvents.displayEventWithFlag(instance.getName(), placement, instance.isExpired()));
		log.info("Displaying interstitial '%s'", placement);

		tracker.logEvent(AnalyticsEvents.displayEvent(""));
	}
	
	@Override
	public void onDismiss(AdInfo instance)
	{
		MirrorApp.getTracker().logEvent(AnalyticsEvents.dismissEvent(placement));
		MirrorApp.getTracker().logEvent(AnalyticsEvents.dismissEventWithFlag(instance.getName(), placement, instance.isExpired()));
		log.info("Dismissed interstitial '%s'", placement);
	}
	
	@Override
	public void onError(String errorMessage, AdInfo instance)
	{
		// Unlike the other callbacks, the first event here is keyed by the error message rather
		// than the placement.
		MirrorApp.getTracker().logEvent(AnalyticsEvents.failedEvent(errorMessage));
		MirrorApp.getTracker().logEvent(AnalyticsEvents.failedEventWithFlag(instance.getName(), placement, instance.isExpired()));
	}
}
