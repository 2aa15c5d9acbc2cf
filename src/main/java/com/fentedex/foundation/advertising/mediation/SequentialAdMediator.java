/*
 * Runs a waterfall over the registered ad units. prepareNextAd either schedules AdReadyAction for
 * a unit that already holds an ad, or resets the cursor and calls tryRequestNextAd. That method
 * walks adUnits in order, skipping units that are still requesting, units rejected by showRate and
 * static units, and asks the first eligible unit for an ad under a scheduled soft timeout.
 * Provider results enter through the package-private handle* methods; a failure advances the walk,
 * and a success fires adReady. showPreparedAd then shows one ready unit and hides the rest. The
 * fields are shared by all of these methods without synchronization.
 */
package com.fentedex.foundation.advertising.mediation;

import delegates.EventArgs;
import delegates.Event;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdProviderInfo;
import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

public class SequentialAdMediator implements AdMediator {

	private static final Logger log = LoggerFactory.getLogger("AdUnitMediator");
	/**
	 * Example: getMinimumDisplayTime(30) gives (int)(30 × 0.666) = (int)19.98 = 19 seconds.
	 */
	private static final float MINIMUM_AD_DISPLAY_TIME_FACTOR = 0.666f;
	/**
	 * A static (showDuringStartup) unit visible longer than this is hidden at the next
	 * tryRequestNextAd step.
	 */
	private static final int STATIC_AD_UNIT_MAX_DISPLAY_TIME_MS = 30 * 1000;

	final AdEventLogger adUsageLogger; 

	final ActionScheduler executionContext;
	final AdStatusReporter adDiagnostics;
	
	private final ArrayList<AdProviderInfo> adUnits;
	private final Random randomGenerator;

	final Event<EventArgs> adReady;
	final Event<AdProviderInfo> adDisplayed;

	/**
	 * Index of the last unit the walk reached. The value -1 means the next increment starts at
	 * index 0.
	 */
	private int currentAd;
	private AdProviderInfo currentRequestingUnit;
	private boolean paused;
	/**
	 * Bumped on every non-paused tryRequestNextAd step, including recursive skips and steps past
	 * the end of the list.
	 */
	int adRequestSequenceId;
	AdDisplayState adState;
	private boolean adRequestsDisabled;

	// keep track of how long a static advertisement has been displaying:
	private AdProviderInfo currentDisplayingUnit;
	private long currentDisplayingUnitTime;
	
	/**
	 * Snapshot of adRequestSequenceId taken when a unit is shown. handleFailedToReceiveAd compares
	 * the two to tell whether any request has been made since.
	 */
	private int adDisplayingRequestSequenceId;
	
	public SequentialAdMediator(AdEventLogger adUsageLogger, ActionScheduler executionContext, AdStatusReporter adDiagnostics) {
		this.executionContext = executionContext;
		this.adDiagnostics = adDiagnostics;
		adUnits = new ArrayList<AdProviderInfo>();
		this.adUsageLogger = adUsageLogger;
		randomGenerator = new Random(System.currentTimeMillis());
		adReady = new Event<EventArgs>();
		adDisplayed = new Event<AdProviderInfo>();
		adState = AdDisplayState.Idle;
		currentAd = -1;
	}
	
	@Override
	public void add(AdProviderInfo adUnit) {
		// New units start hidden, with a listener that routes their callbacks back to this
		// mediator.
		adUnit.addListener(new MediatedAdListener(this, adUnit));
		adUnit.hideAd(false);
		adUnits.add(adUnit);
		// Resumes a walk that has already run past the end. Example: with 2 units and currentAd =
		// 2, adding a third gives 2 >= 2, so currentAd becomes 1 and the next step tries the new
		// unit. Adding the very first unit (-1 >= 0) starts no request.
		if (currentAd >= adUnits.size() - 1) {
			currentAd = adUnits.size() - 2;
			tryRequestNextAd();
		}
	}

	@Override
	public Event<EventArgs> getAdReady() {
		return adReady;
	}

	@Override
	public Event<AdProviderInfo> getAdDisplayed() {
		return adDisplayed;
	}


	@Override
	public void prepareNextAd() {
		adDiagnostics.beginPreparingAd();
		if (adUnits.isEmpty()) {
			logSearchStatus(null, "No ad units are configured.");
			return;
		}
		if (adRequestsDisabled) {
			logSearchStatus(null, "Skipping ad request because ads are disabled (probably displaying an ad right now).");
			return;
		}
		// A previous search that was still looking when a new cycle begins is logged as a missed
		// cycle.
		if (adState == AdDisplayState.Searching) {
			adUsageLogger.logAdMissedCycle();
		}
		adState = AdDisplayState.Idle;

		// we already have an ad ready to show
		for (AdProviderInfo adUnit : adUnits) {
			if (adUnit.hasPendingAd()) {
				logSearchStatus(adUnit.getSettingsName(), "Found ad already prepared.");
				executionContext.scheduleOnUiThread(new AdReadyAction(this), 50);
				return;
			}
		}

		// we do not have an ad already prepared, so request one:
		log.info("Beginning search for next ad.");
		// Reset so that tryRequestNextAd's increment starts from index 0.
		currentAd = -1;
		adState = AdDisplayState.Searching;
		tryRequestNextAd();
	}

	@Override
	public void showPreparedAd() {
		AdProviderInfo adUnitToDisplay = null;
		// Selection picks the first pending non-static unit; if only static units are pending, the
		// last one found is picked.
		if (!paused) { 
			for (AdProviderInfo adUnit : adUnits) {
				if (adUnit.hasPendingAd()) {
					adUnitToDisplay = adUnit;
					if (!adUnit.showDuringStartup()) { // prefer a non-static unit
						break;
					}
				}
			}
			if (adUnitToDisplay != null) {
				for (AdProviderInfo adUnit : adUnits) {
					// Only the chosen unit is shown and every other unit is hidden. If adState is
					// already Displaying on entry, the chosen unit is hidden as well.
					if (adState != AdDisplayState.Displaying && adUnit == adUnitToDisplay) {
						showAdUnitLogic(adUnit);
						adState = AdDisplayState.Displaying;
						adDisplayingRequestSequenceId = adRequestSequenceId;
						continue;
					}
					adUnit.hideAd(false);
				}
			}
		}
		else if (currentRequestingUnit != null)
		{
			// While paused, the requesting unit is paused again rather than anything being shown.
			currentRequestingUnit.pause();
		}
		if (paused) {
			logSearchStatus(null, "Not showing prepared ad because we are paused");
		}
	}
	
	private void showAdUnitLogic(AdProviderInfo adUnit) {
		adUsageLogger.logAdDisplayed(adUnit);
		log.info("Displaying ad for %s", adUnit.getAdUnitId());
		
		currentDisplayingUnit = adUnit;
		currentDisplayingUnitTime = Clock.now();
		
		adUnit.showAd();
		// Scheduled with no delay, after the unit's own showAd and the timestamp used for the
		// static-unit limit.
		executionContext.scheduleOnUiThread(new AdDisplayedAction(this, adUnit));
	}

	@Override
	public void hideAds(boolean force) {
		for (AdProviderInfo adUnit : adUnits) {
			adUnit.hideAd(force);
		}
	}

	@Override
	public void destroyAds() {
		for (AdProviderInfo adUnit : adUnits) {
			adUnit.destroyAd();
		}
		adUnits.clear();
	}

	@Override
	public void pauseAds() {
		if (currentRequestingUnit != null) {
			currentRequestingUnit.pause();
		}
		// This flag stops tryRequestNextAd and showPreparedAd until resumeAds is called.
		paused = true;
		adUsageLogger.pause();
	}

	@Override
	public void resumeAds() {
		if (currentRequestingUnit != null) {
			currentRequestingUnit.resume();
		}
		// Resuming does not restart a search by itself; the next prepareNextAd or provider
		// callback does.
		paused = false;
	}

	
	// ------------------------------------------------------
	// helper methods:

	final void logSearchStatus(String settingsName, String fmt, Object... args) {
		String status = StringUtils.format(fmt, args);
		log.info("%s - %s", status, settingsName);
		adDiagnostics.setAdSearchStatus(settingsName, status);
	}

	final void handleAdCollapsed(AdProviderInfo sequentialAdProvider) {
		log.info("Collapsed ad for %s", sequentialAdProvider.getAdUnitId());
	}

	final void handleAdExpanded(AdProviderInfo sequentialAdProvider) {
		adUsageLogger.logAdExpanded(sequentialAdProvider);
		log.info("Expanding ad for %s", sequentialAdProvider.getAdUnitId());
	}

	final void handleUpdateMediatedProviderStatus(AdProviderInfo sequentialAdProvider, String providerName, Class<? extends AdUnitConfiguration> networkClass, AdStatus status) {
		String settingsName = sequentialAdProvider.getSettingsName();
		// A blank provider name falls back to the name derived from the network's configuration
		// class.
		if (StringUtils.isBlank(providerName)) {
			providerName = AdUnitConfiguration.getProviderName(networkClass);
		}  
		adUsageLogger.logUpdateMediatedProviderStatus(settingsName, providerName, status);
		String statusName = status.toString();
		log.debug("%s (%s) - %s", settingsName, providerName, statusName);
		adDiagnostics.setAdProviderStatus(settingsName, providerName, statusName);
	}

	final void handleFailedToReceiveAd(AdProviderInfo sequentialAdProvider, String errorMessage) {
		log.info("Ad request failed for %s - %s", sequentialAdProvider.getSettingsName(), errorMessage);
		
		adDiagnostics.setAdProviderFailedStatus(sequentialAdProvider.getSettingsName(), errorMessage);
		adUsageLogger.logAdFailed(sequentialAdProvider, errorMessage);

		// continue the search if nothing was requested since the last display, or if the unit being searched failed
		if (adDisplayingRequestSequenceId == adRequestSequenceId || 
				(adState == AdDisplayState.Searching && currentRequestingUnit == sequentialAdProvider)) {
			tryRequestNextAd();
		}
	}

	final void tryRequestNextAd() {
		if (paused) { 
			logSearchStatus(null, "Ending ad search because we are paused");
			return;
		}
		
		int minDisplayTimeMs = STATIC_AD_UNIT_MAX_DISPLAY_TIME_MS;
		// This check runs on every step, so a static unit that has been up longer than 30 s is
		// hidden even during skip recursion.
		boolean hideStatic = (currentDisplayingUnit != null && currentDisplayingUnit.showDuringStartup());
		if (hideStatic && Clock.now() - currentDisplayingUnitTime > minDisplayTimeMs)
		{
			currentDisplayingUnit.hideAd(false);
			currentDisplayingUnit = null;
		}
			
		// Both counters advance before the bounds check, so a step past the end still bumps the
		// sequence id.
		adRequestSequenceId++;
		currentAd++;
		// An exhausted walk stops silently and leaves adState as Searching; the next prepareNextAd
		// logs it as a missed cycle.
		if (currentAd >= adUnits.size()) {
			return;
		}
		AdProviderInfo adProvider = adUnits.get(currentAd);
		String settingsName = adProvider.getSettingsName();
		// A unit that already holds an ad becomes the requester and is handled as if its ad had
		// just arrived.
		if (adProvider.hasPendingAd()) {
			logSearchStatus(settingsName, "Displalying previously loaded ad (%d)", currentAd);
			setCurrentRequestingUnit(adProvider);
			handleReceivedAd(adProvider);
			return;
		}
		// For AdUnitLogic this call may abort a request that has timed out and return false, in
		// which case this unit is requested again below.
		if (adProvider.hasPendingRequest()) {
			logSearchStatus(settingsName, "Skipping ad (%d) because it is still requesting", currentAd);
			tryRequestNextAd();
			return;
		}
		// Example: with showRate 0.3, a draw of 0.5 (>= 0.3) skips the unit. A rate of 1.0 or more
		// never skips. Recursion depth is bounded by the number of units left.
		if (adProvider.getShowRate() < 1.0 && randomGenerator.nextFloat() >= adProvider.getShowRate()) {
			logSearchStatus(settingsName, "Skipping ad (%d) based on showRate", currentAd);
			tryRequestNextAd();
			return;
		}
		
		// currentRequestingUnit is never set back to null in this class, so after the first
		// request of this mediator's lifetime, static units are always skipped here.
		boolean dontDisplay = (adProvider.showDuringStartup() && currentRequestingUnit != null);
		if (dontDisplay)
		{
			logSearchStatus(settingsName, "Skipping ad (%d) because it's static", currentAd);
			tryRequestNextAd();
			return;
		}
		
		requestAdForAdUnitLogic(adProvider);
	}

	private void requestAdForAdUnitLogic(AdProviderInfo adProvider) {
		@SuppressWarnings("unused") String providerName = adProvider.getAdUnitId();
		String settingsName = adProvider.getSettingsName();
		// The cursor and sequence id are captured now and passed to SoftTimeoutTask, because both
		// change as the walk continues.
		int currentAdIndex = this.currentAd;
		int adRequestSequence = adRequestSequenceId; 
		
		String searchModifier = adProvider.getSearchModifier();
		String visibilityModifier = (!StringUtils.isBlank(searchModifier) ? "with " + searchModifier + " " : ""); 
		logSearchStatus(settingsName, "Requesting ad %s(%d)", visibilityModifier, currentAdIndex);
		setCurrentRequestingUnit(adProvider);

		adUsageLogger.logAdRequested(adProvider);
		adProvider.requestAd();

		// Example: 10 soft-timeout seconds give a 10000 ms delay, which is used both for
		// scheduling and inside the task.
		int timeoutMillis = adProvider.getSoftTimeoutSeconds() * 1000;
		// The weak reference means the pending task does not by itself keep the unit reachable.
		WeakReference<AdProviderInfo> pSequentialAdUnit = new WeakReference<AdProviderInfo>(adProvider);
		executionContext.scheduleOnUiThread(new SoftTimeoutTask(this, adRequestSequence, pSequentialAdUnit, timeoutMillis, settingsName, currentAdIndex), timeoutMillis);
		
		// Requesting a static unit does not end the walk; the next unit is tried at once.
		if (adProvider.showDuringStartup())
		{
			tryRequestNextAd(); 
		}
	}

	final void handleReceivedAd(AdProviderInfo sequentialAdProvider) {
		String settingsName = sequentialAdProvider.getSettingsName();
		// A unit at or before the cursor counts as in sequence. A unit not in the list gives -1
		// and also counts.
		boolean inSequence = (indexOfAdUnit(sequentialAdProvider) <= currentAd);
		boolean displaying = (adState == AdDisplayState.Displaying);
		
		boolean hideStatic = (currentDisplayingUnit != null && currentDisplayingUnit.showDuringStartup());
		
		// While a non-static unit is displayed, an arriving ad is only logged and reported.
		if (displaying && !hideStatic) {
			adUsageLogger.logAdLoaded(sequentialAdProvider, "Already displaying");
			logSearchStatus(settingsName, "Received ad while displaying ad... (will display later)");
			return;
		}
		
		if (!inSequence) {
			adUsageLogger.logAdLoaded(sequentialAdProvider, "Out of sequence");
			logSearchStatus(settingsName, "Received ad out of sequence... (will display later)");
			return;
		}
		logSearchStatus(settingsName, "Received ad");
		adUsageLogger.logAdLoaded(sequentialAdProvider, "");
		// adReady fires only when searching, or when a static unit is on screen and may be
		// replaced; the state then returns to Idle.
		if (adState == AdDisplayState.Searching || hideStatic) {
			adState = AdDisplayState.Idle;
			adReady.fire(this, EventArgs.EMPTY);
		}
	}
	
	private int indexOfAdUnit(AdProviderInfo sequentialAdProvider) {
		return adUnits.indexOf(sequentialAdProvider);
	}

	private void setCurrentRequestingUnit(AdProviderInfo adUnit) {
		// On a switch the previous requester is paused, but re-selecting the same unit does not
		// pause it.
		if (currentRequestingUnit != null) {
			if (currentRequestingUnit != adUnit) {
				currentRequestingUnit.pause();
			}
		}
		currentRequestingUnit = adUnit;
	}
	
	public static int getMinimumDisplayTime(int adUnitDisplayTimeSeconds) {
		// The cast truncates toward zero, so 1 second yields 0.
		return (int)(adUnitDisplayTimeSeconds * MINIMUM_AD_DISPLAY_TIME_FACTOR);
	}
	
}
