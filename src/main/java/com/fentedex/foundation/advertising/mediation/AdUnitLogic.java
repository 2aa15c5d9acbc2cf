/*
 * Wraps one AdProvider as an AdProviderInfo, adding request bookkeeping and analytics timing
 * around it. requestAd starts two timed analytics events, marks a pending request and stamps the
 * clock before asking the provider. hasPendingRequest treats any request older than 45 seconds as
 * dead: it clears the flag and aborts the provider. Most other methods pass straight through to
 * the provider. The pending flags and the four timed events are package-private. Within this class
 * pendingAd is only ever cleared, and the two mediated events are only ever nulled.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.AdProviderInfo;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.platform.PlatformSpecific;

public class AdUnitLogic implements AdProviderInfo {
	
	private static final Logger log = LoggerFactory.getLogger("AdUnitLogic");
	
	/**
	 * Read only by hasPendingRequest, which compares it against the time elapsed since requestAd
	 * stamped requestTimeMillis.
	 */
	private static final long REQUEST_TIMEOUT_MILLIS = 45000L;
    private static final String START_TO_LOAD_EVENT_NAME = "StartToLoaded";
    private static final String START_TO_ERROR_EVENT_NAME = "StartToError";
    private static final String BANNER_PROVIDER_TIMED_EVENT_CATEGORY = "BannerProviderTimed";
	
	private final AdProvider adUnit;
	private final String id;
	private final float showRate;
	private final String settingsName;
	private final int softTimeoutSeconds;

	boolean pendingRequest, pendingAd;
	private long requestTimeMillis;
    AnalyticsEvent startToErrorMediated;
    AnalyticsEvent startToLoadedMediated;
	AnalyticsEvent startToLoaded;
    AnalyticsEvent startToError;
    
	public AdUnitLogic(AdProvider adUnit, String id, float showRate, int softTimeoutSeconds, String settingsName) {
		this.adUnit = adUnit;
		this.id = id;
		this.showRate = showRate;
		this.softTimeoutSeconds = softTimeoutSeconds;
		this.settingsName = settingsName;
		// The provider gets an AdMediationListener for this wrapper as soon as it is built, before
		// any request is made.
		addListener(new AdMediationListener(this));
	}
	
	@Override
	public float getShowRate() {
		return showRate;
	}

	@Override
	public String getSettingsName() {
		return settingsName;
	}

	@Override
	public void hideAd(boolean force) {
		if (adUnit.isVisible()) {
			log.debug("[ -- Hiding %s -- ]", id);
			adUnit.hideAd(force);
		}
	}

	@Override
	public void showAd() {
		pendingAd = false;
		if (!adUnit.isVisible()) {
			log.debug("[ -- Showing %s -- ]", id);
		}
		// The provider's showAd is called even if it is already visible; only the log line is
		// skipped.
		adUnit.showAd();
	}

	@Override
	public void destroyAd() {
		try {
			// Both flags are cleared before any provider call, so they read false even if abort,
			// destroy or removeSelf throws.
			pendingAd = pendingRequest = false;
			adUnit.abortAdRequest();
			adUnit.destroy();
			adUnit.getView().removeSelf();
		} catch (Exception e) {
			log.error("destroyAd: Failed destroying ad for " + id, e);
		}
	}

	@Override
	public void pause() {
		adUnit.pause();
        // Clear timed events that were in progress.
        startToError = null;
        startToLoaded = null;
        startToErrorMediated = null;
        startToLoadedMediated = null;
	}

	@Override
	public void resume() {
		adUnit.resume();
	}

	@Override
	public void requestAd() {
		// New events replace any earlier ones that were never ended, and this call sits outside
		// the try, so a failure here propagates to the caller.
		createProviderTimedEvents();
		try {
			// If the provider throws below, pendingRequest stays true. In this class it is then
			// cleared only by the timeout check or by destroyAd.
			pendingRequest = true;
			requestTimeMillis = Clock.now();
			adUnit.requestAd();
		} catch (Exception e) {
			log.error("requestAd: Failed requesting ad for " + id, e);
			// An exception does not propagate to the caller; it is handed to the provider as a
			// simulated failure that carries the exception text.
			adUnit.simulateAdFailure("requestAd failed immediately - " + e.toString());
		}
	}

	@Override
	public boolean hasPendingAd() {
		return pendingAd;
	}

	@Override
	public boolean hasPendingRequest() {
		if (pendingRequest) {
			// Example: a request stamped at 1000 ms and checked at 46001 ms gives 45001 > 45000,
			// so it is aborted. At exactly 45000 ms elapsed it still counts as pending.
			if (Clock.now() - requestTimeMillis > REQUEST_TIMEOUT_MILLIS) {
				pendingRequest = false;
				log.warn("Aborting request for ad unit '" + id + "'");
				try {
					adUnit.abortAdRequest();
				} catch (RuntimeException e) {
					log.error("Error aborting request for ad unit '" + id + "'", e);
				}
			}
		}
		return pendingRequest;
	}

	@Override
	public String getAdUnitId() {
		return id;
	}

	@Override
	public int getSoftTimeoutSeconds() {
		return softTimeoutSeconds;
	}
	
	@Override
	public Class<? extends AdUnitConfiguration> getMediatedAdType() {
		return adUnit.getMediatedAdType();
	}

	@Override
	public void addListener(AdExpansionListener adListener) {
		adUnit.addListener(adListener);
	}
	
	@Override
	public int getDisplayTimeSeconds() {
		return adUnit.getDisplayTimeSeconds();

	}

	@Override
	public int getTimeSinceLastHeartbeatMilliseconds() {
		return adUnit.getTimeSinceLastHeartbeatMilliseconds();
	} 
	
	@Override
	public boolean showDuringStartup() {
		return adUnit.showDuringStartup();
	}

	@Override
	public String getSearchModifier() {
		return adUnit.getSearchModifier();
	}
	
    /**
     * Creates the AnalyticsEvents so we can time how long it takes for a successful ad fill versus how long it takes
     * the ad to return an error. Starts both a StartToLoaded and a StartToError event in the
     * BannerProviderTimed category for this ad unit's settings name.
     */
    final void createProviderTimedEvents() {
        // The settings name, not the ad unit id, becomes the event's label, so timings group per
        // configured provider.
        String providerName = getSettingsName();
        UsageLogger usageLogger = PlatformSpecific.getInstance().getStorage();
        startToLoaded = createTimedEvent(usageLogger, providerName, START_TO_LOAD_EVENT_NAME);
        startToError = createTimedEvent(usageLogger, providerName, START_TO_ERROR_EVENT_NAME);
    }

    /**
     * Helper function for creating a detail timed events.
     */
    static AnalyticsEvent createTimedEvent(UsageLogger usageLogger, String providerName, String timedEventName) {
    	AnalyticsEvent te = new AnalyticsEvent(BANNER_PROVIDER_TIMED_EVENT_CATEGORY, providerName, timedEventName);
        // The start is logged at creation, so each timing begins just before the provider is asked
        // for an ad.
        usageLogger.logStartTimedEvent(te);
        return te;
    }

    /**
     * Helper function for logging the end of timed events
     */
    static void logTimedEvent(UsageLogger usageLogger, AnalyticsEvent timedEvent) {
        // Make sure the event was initialized.
        if (timedEvent != null) {
            // A null event, as left after pause or before any request, is silently skipped.
            usageLogger.logEndTimedEvent(timedEvent);
        }
    }
	
}
