package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.platform.PlatformSpecific;

/* This class is used to log a variety of information */
public class LoggingInterstitialAdShowListener  implements AdEventListener
{
	private final String contextName;
	private final UsageLogger logger;
	private static final Logger log = LoggerFactory.getLogger("LoggingInterstitialAdShowListener");
	
	/**
	 * Create a logging interstitial listener
	 * @param contextName contextName
	 */
	public LoggingInterstitialAdShowListener(String contextName){
		// A start event is logged as soon as the listener is constructed, not when the ad is
		// displayed.
		logger = PlatformSpecific.getInstance().getStorage();
		this.contextName = contextName;
		logger.logEvent(createInterstitialStart(contextName));
	}

	@Override
	public void onDisplay(AdInfo info)
	{
	    // Each callback logs two events. One is keyed on the context name. The other is keyed on
	    // the provider name and carries whether the ad had expired.
	    logger.logEvent(createInterstitialDisplayed(contextName));
        logger.logEvent(createInterstitialProviderDisplayed(info.getName(), contextName, info.isExpired()));
		// %08X prints the ad's hash as eight hex digits, so 255 prints as 000000FF. AdInfo's hash
		// is the ad unit's hash code, so the same unit shows the same value in display and dismiss
		// lines.
		log.info("Displaying interstitial '%s' (%08X)", this.contextName, info.hashCode());
	}
	
	@Override
	public void onDismiss(AdInfo info)
	{
	    logger.logEvent(createInterstitialDismissed(contextName));
        logger.logEvent(createInterstitialProviderDismissed(info.getName(), contextName, info.isExpired()));
		log.info("Dismissed interstitial '%s' (%08X)", this.contextName, info.hashCode());
	}
	
	@Override
	public void onError(String message, AdInfo info)
	{
	    logger.logEvent(createInterstitialFailed(message));
        logger.logEvent(createInterstitialProviderFailed(info.getName(), contextName, info.isExpired()));
		log.info("Error in interstitial '%s' (%08X)", this.contextName, info.hashCode());
	}

    /**
     * create a start timed event
     * @param contextName name
     * @return event
     */
	private static AnalyticsEvent createInterstitialStart(String contextName){
		return new StartTimedEvent(contextName);
	}

    /**
     * Create an interstitial display event
     * @param contextName name
     * @return event
     */
	private static AnalyticsEvent createInterstitialDisplayed(String contextName)
	{
		return new InterstitialAdType("Display", contextName);
	}

    /**
     * create a dismissed event
     * @param contextName context name
     * @return event
     */
	private static AnalyticsEvent createInterstitialDismissed(String contextName)
	{
		return new InterstitialAdType("Dismiss", contextName);
	}

    /**
     * create a failed event
     * @param contextName context name
     * @return event
     */
	private static AnalyticsEvent createInterstitialFailed(String contextName)
	{
		return new InterstitialAdType("Failed", contextName);
	}

    /**
     * create a provider display event
     * @param providerName provider name
     * @return event
     */
	private static AnalyticsEvent createInterstitialProviderDisplayed(String providerName, String contextName, boolean expired)
	{
		// Provider events are named as the provider plus a suffix, e.g. "P Display". With
		// AdInfo.EmptyInfo the name is "Not set Display".
		return new BooleanTimedEvent(providerName + " Display", contextName, expired);
	}

    /**
     * create a provider dismissed event
     * @param providerName provider name
     * @return event
     */
	private static AnalyticsEvent createInterstitialProviderDismissed(String providerName, String contextName, boolean expired)
	{
		return new BooleanTimedEvent(providerName + " Dismiss", contextName, expired);
	}

    /**
     * create a provider failure event
     * @param providerName provider name
     * @return event
     */
	private static AnalyticsEvent createInterstitialProviderFailed(String providerName, String contextName, boolean expired)
	{
		return new BooleanTimedEvent(providerName + " Failed", contextName, expired);
	}
}
