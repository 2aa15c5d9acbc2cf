/*
 * Turns ad lifecycle callbacks into analytics events sent to the platform usage logger, under a
 * per-provider category and an aggregate banner-ads category. Most callbacks log a provider event
 * labelled with the settings name, with an action value that may carry a status message. Mediated
 * providers report loads through logUpdateMediatedProviderStatus, which remembers the last loaded
 * name. A later logAdDisplayed can then credit the display to that name. The class is abstract and
 * leaves pause to subclasses; getUsageLogger can be overridden.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.advertising.provider.AdProviderInfo;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.platform.PlatformSpecific;

public abstract class BannerAdEventLogger implements AdEventLogger {
	public final static String BANNER_PROVIDER_EVENT_CATEGORY = "BannerProvider-v2";
	public final static String BANNER_ADS_EVENT_CATEGORY = "BannerAds";
	private final static String AdMissedCycle = "MissedCycle";

    private static final String AdSoftTimeout = "SoftTimeout";

    private final static String AdRequested = "Requested";

    private final static String AdLoaded = "Loaded";

    private final static String AdFailed = "Failed";

    private final static String AdDisplayed = "Displayed";
    private final static String AdExpanded = "Expanded";

    private String lastLoadedMediatedAdName;

    public BannerAdEventLogger() {
	}

	protected UsageLogger getUsageLogger()
	{
		return PlatformSpecific.getInstance().getStorage();
	}

    /**
     * Passes the name before the value to AnalyticsEvent, while logBannerAdsEvent below passes
     * them the other way round.
     */
    private void logBannerProviderEvent(String value, String name)
    {
        getUsageLogger().logEvent(new AnalyticsEvent(BANNER_PROVIDER_EVENT_CATEGORY, name, value));
    }
    
    private void logBannerAdsEvent(String value, String name)
    {
        getUsageLogger().logEvent(new AnalyticsEvent(BANNER_ADS_EVENT_CATEGORY, value, name));
    }
    

    /**
     * Example: ("Failed", "timeout") gives "Failed - timeout", while a null or empty message
     * leaves "Failed" unchanged.
     */
    private String formatStatus(String formatted, String message)
    {
        return (message == null || "".equals(message)) ? formatted : formatted + " - " + message;
    }

	@Override
	public void logAdDisplayed(AdProviderInfo adProviderInfo) {
		final String shortName = adProviderInfo.getSettingsName();
		String fullName = shortName;
		
		// Example: with settings "med" and a stored load "med (b)", this logs Displayed under
		// "med". It then uses "med (b)" for the two events below and clears the stored name so it
		// is credited once. If there is no match, the short name is used.
		if (adProviderInfo.getMediatedAdType() != null) {
			if (lastLoadedMediatedAdName != null && lastLoadedMediatedAdName.startsWith(shortName)) {
                logBannerProviderEvent(AdDisplayed, shortName);
				fullName = lastLoadedMediatedAdName;
				lastLoadedMediatedAdName = null;
			}
		}

		logBannerProviderEvent(AdDisplayed, fullName);
		logBannerAdsEvent(AdDisplayed, fullName);
	}




    @Override
	public void logInternalError(String message, Throwable t) {
		getUsageLogger().logError(message, t);

	}


    @Override
	public void logAdRequested(AdProviderInfo adProviderInfo) {
        logBannerProviderEvent(AdRequested, adProviderInfo.getSettingsName());
	}

	@Override
	public void logAdLoaded(AdProviderInfo adProviderInfo, String status) {
        logBannerProviderEvent(formatStatus(AdLoaded, status), adProviderInfo.getSettingsName());
	}

	@Override
	public void logAdFailed(AdProviderInfo adProviderInfo, String status) {
        logBannerProviderEvent(formatStatus(AdFailed, status), adProviderInfo.getSettingsName());
	}

	@Override
	public void logAdExpanded(AdProviderInfo adProviderInfo) {
        logBannerProviderEvent(AdExpanded, adProviderInfo.getSettingsName());
    }

	/**
	 * This class does not log the start or end of initialization.
	 */
	@Override
	public void logStartInitializeAds() {}

	@Override
	public void logEndInitializeAds() {}

    @Override
	public void logAdSoftTimeout(AdProviderInfo adProviderInfo) {
        logBannerProviderEvent(AdSoftTimeout, adProviderInfo.getSettingsName());

	}

	@Override
	public void logAdMissedCycle() {
        // A missed cycle goes only to the banner-ads category, with an empty second field.
        logBannerAdsEvent(AdMissedCycle, "");
	}

	@Override
	public void logUpdateMediatedProviderStatus(String adProviderName, String binding, AdStatus status)
	{
		// Example: provider "p" and binding "b" give the label "p (b)".
		String providerName = adProviderName + " (" + binding + ")";
		// The suffix is appended directly, without the " - " separator that formatStatus inserts.
		String suffix = status.getFormattedMessage();
	
		switch(status.getType())
		{
		case REQUESTING:
			logBannerProviderEvent(AdRequested + suffix, providerName);
			break;
		case RECEIVED:
			logBannerProviderEvent(AdLoaded + suffix, providerName);
			// Only RECEIVED sets the remembered name that logAdDisplayed later consumes.
			lastLoadedMediatedAdName = providerName;
			break;
		// SHOWING and any status type not listed log nothing.
		case SHOWING:
			break;
		case FAILED:
			logBannerProviderEvent(AdFailed + suffix, providerName);
			break;
		default:
			break;
		}
		

	}    

}
