/*
 * Keeps one interstitial ad ready through a singleton made by initializeWithoutStart and set going
 * by start. Each load builds a new holder from the factory, arms a load timeout and asks the
 * holder to load; holders report back through the handle methods, which cancel the pending action
 * and schedule the next one: expiry after a load, a retry after an error, a reload after a
 * dismissal. Only one timed action is pending at a time, and while paused it is saved with its due
 * time and rescheduled on resume. An expired ad is kept as a fallback that showAd can still
 * display while the next one loads.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.billing.listener.PurchaseEventListener;
import com.fentedex.foundation.platform.PlatformSpecific;

public class InterstitialAdManager {
	/**
	 * Shared listener for callers of showAd, which rejects null listeners.
	 */
	public static final AdEventListener NullOnAdShowListener = new NoOpInterstitialAdShowListener();
	
	static final Logger log = LoggerFactory.getLogger("InterstitialAds");

	/**
	 * Twelve hours; used only when resume decides whether to drop the kept expired ad.
	 */
	private static final int DEFAULT_BACKGROUND_EXPIRE_SECONDS = 12 * 3600;
	/**
	 * This and the next two defaults are applied when the matching setter receives zero.
	 */
	private static final int DEFAULT_EXPIRE_SECONDS = 300;
	private static final int DEFAULT_TIMEOUT_SECONDS = 30;
	private static final int TIMEOUT_SLOP_SECONDS = 5;
	private static final int DEFAULT_RETRY_DELAY_SECONDS = 15;
	/**
	 * A NO_FILL arriving sooner than this after a request is recorded as AD_THROTTLED.
	 */
	private static final int THROTTLING_THRESHOLD_MS = 750;
	private static InterstitialAdManager instance;

	/**
	 * Holder of the ad being requested or already loaded; loadAd cancels and replaces it.
	 */
	InterstitialAdHolder interstitialAdUnitContainer;
	/**
	 * Earlier ad moved here by expireAd; showAd can still display it until it is cleared.
	 */
	private InterstitialAdHolder expiredInterstitialAdUnitContainer;
	/**
	 * Cleared on dismissal, or on an error from the same holder; resume treats a value still set
	 * as a dismissal.
	 */
	InterstitialAdHolder currentShownAd;
	
	private final NamedAction loadTimeoutAction;
	/**
	 * The one action handed to the execution context; it is cancelled before any other is
	 * scheduled.
	 */
	private NamedAction pendingAction;
	/**
	 * Action scheduled while paused, stored with its absolute due time so resume can apply only
	 * the remaining delay.
	 */
	private NamedAction savedAction;
	private long savedActionTargetExecutionTimeMillis;

	/**
	 * Set by a successful load, and by loadAd when an expired fallback is held; cleared on
	 * dismissal.
	 */
	private boolean adLoaded;

	int timeoutSeconds;
	private int retryDelaySeconds;
	private int expireSeconds;

	private final NamedAction startLoadingAdAction;
	private final NamedAction expireCurrentAdAction;
	private boolean isPaused;
	private AdUnitFactory adUnitFactory;
	/**
	 * Used as the scheduler: actions go in through onProgress with a delay in milliseconds and a
	 * pending one is passed to onSuccess when cancelled.
	 */
	private final PurchaseEventListener executionContext;
	/**
	 * Last load failure, cleared by a successful load; showAd quotes it when nothing can be shown.
	 */
	private AdUnitErrorInfo lastAdRequestError;
	private long loadAdRequestTime;

	final UsageLogger usageLogger;

	private InterstitialAdManager(AdUnitFactory adUnitFactory, PurchaseEventListener executionContext) {
		this.adUnitFactory = adUnitFactory;
		this.executionContext = executionContext;
		
		setRetryDelaySeconds(DEFAULT_RETRY_DELAY_SECONDS);
		setTimeoutSeconds(DEFAULT_TIMEOUT_SECONDS);
		setExpireSeconds(DEFAULT_EXPIRE_SECONDS);

		// Usage messages go to the platform storage object.
		usageLogger = PlatformSpecific.getInstance().getStorage();

		// The three actions are built once and reused for every scheduling.
		startLoadingAdAction = new LoadAdAction(this, "startLoading");
		expireCurrentAdAction = new ExpireAdTask(this, "expireCurrent");
		loadTimeoutAction = new LoadTimeoutAction(this, "loadTimeout");
	}

	public static InterstitialAdManager initializeWithoutStart(AdUnitFactory adUnitFactory, PurchaseEventListener executionContext) {
		// Only the first call creates the manager; later calls return it and ignore their
		// arguments, so updateFactory is the way to change the factory. No loading starts here.
		if (instance == null) {
			instance = new InterstitialAdManager(adUnitFactory, executionContext);
		} else {
			log.debug("Attempting to re-initialize interstitial ads!");
		}

		return instance;
	}

	@Deprecated
	public static void cleanForUnitTesting() {
		// Drops the singleton so the next initializeWithoutStart creates a fresh manager.
		instance = null;
	}

	public void pause() {
		usageLogger.logMessage("InterstitialAds.pause");
		// Only sets the flag; an action already queued stays queued, while later ones are saved
		// instead.
		isPaused = true;
	}

	public void resume() {
		usageLogger.logMessage("InterstitialAds.resume");
		
		// isPaused is still true here, so a reload scheduled by this dismissal is saved and then
		// picked up by the saved-action step below.
		if (currentShownAd != null) {
			usageLogger.logMessage("currentShownAd is not null!");
			
			// Treat the ad that is still marked as shown as dismissed
			handleOnDismissInterstitial(currentShownAd);
		}
		
		isPaused = false;
		
		// Drop the expired ad if it has been kept too long
		if (isContainerExpired(expiredInterstitialAdUnitContainer)) {
			expiredInterstitialAdUnitContainer = null;
		}

		if (savedAction != null) {
			// Remaining delay clamped at zero: saved at 10000 ms with a 15 s delay gives a due
			// time of 25000; resuming at 20000 reschedules it after 5 s, resuming at 30000 runs it
			// at once.
			float delaySeconds = Math.max(0f, (savedActionTargetExecutionTimeMillis - Clock.currentTimeMillis())/1000f);
			schedulePendingAction(savedAction, delaySeconds);
			savedAction = null;
		}
	}

	public void updateFactory(AdUnitFactory adUnitFactory) {
		this.adUnitFactory = adUnitFactory;
	}

	public static InterstitialAdManager getInstance() {
		return instance;
	}
	
	public String getMediatedAdType() {
		// Throws NullPointerException while no holder exists, such as before start.
		return interstitialAdUnitContainer.getAdUnit().getMediatedAdName();
	}

	public void start() {
		loadAd();
	}

	public void setTimeoutSeconds(int seconds) {
		timeoutSeconds = seconds == 0 ? DEFAULT_TIMEOUT_SECONDS : seconds;
	}

	public void setRetryDelaySeconds(int seconds) {
		retryDelaySeconds = seconds == 0 ? DEFAULT_RETRY_DELAY_SECONDS: seconds;
	}

	public void setExpireSeconds(int seconds) {
		// A negative value turns expiry off, since handleOnLoadInterstitial only schedules it for
		// positive values.
		expireSeconds = seconds == 0 ? DEFAULT_EXPIRE_SECONDS: seconds;
	}

	public boolean isAdLoaded() {
		return adLoaded;
	}

	/**
	 * Only one caller can listen at a time.
	 */
	public void showAd(AdEventListener listener) {
		if (listener == null) {
			throw new NullPointerException("Listener cannot be null");
		}
		
		AdEventListener adShowListener;
		// The fresh loaded ad is preferred, then the expired fallback; a holder that already has a
		// show listener is in use, so a second caller gets an error instead of sharing it.
		if (interstitialAdUnitContainer != null && interstitialAdUnitContainer.isAdLoaded()) {
			adShowListener = interstitialAdUnitContainer.getAdShowListener();
			
			if (adShowListener != null) {
				log.debug("Another caller is attempting to show the same interstitial ad!");
				
				listener.onError("Ad is already being shown", new AdInfo(interstitialAdUnitContainer));
			} else {
				usageLogger.logMessage("showAd(" + interstitialAdUnitContainer.getAdUnit().getMediatedAdName() + ")");
				interstitialAdUnitContainer.showAd(listener);
			}
		} else if (expiredInterstitialAdUnitContainer != null) {
			adShowListener = expiredInterstitialAdUnitContainer.getAdShowListener();
			
			if (adShowListener != null) {
				log.debug("Another caller is attempting to show the same (expired) interstitial ad!");
				
				listener.onError("Ad is already being shown", new AdInfo(expiredInterstitialAdUnitContainer));
			} else {
				usageLogger.logMessage("showAd (expired)");
				
				log.info("Showing expired interstitial ad (still loading new one)");
				expiredInterstitialAdUnitContainer.showAd(listener);
			}
		} else {
			usageLogger.logMessage("showAd (not loaded)");
			
			AdInfo info;
			String message;
			// With nothing to show, the error carries the last load failure if there is one,
			// otherwise the current holder or empty info.
			if (lastAdRequestError != null) {
				info = new AdInfo(lastAdRequestError.getAdUnitName(), false, 0);
				message = "Ad is not loaded yet (" + lastAdRequestError.getError().getMessage() + ")";
			} else {
				info = interstitialAdUnitContainer != null ? new AdInfo(interstitialAdUnitContainer) : AdInfo.EmptyInfo;
				message = "Ad is not loaded yet (no errors yet)";
			}
			
			listener.onError(message, info);
		}
	}

	final void schedulePendingAction(NamedAction action, float delaySeconds) {
		// Any pending action is replaced. The delay is truncated to whole milliseconds, so 1.5 s
		// becomes 1500; while paused the action overwrites any earlier saved one.
		usageLogger.logMessage("Schedule action " + (action == null ? "unknown" : action.getName()));
		
		cancelPendingAction();

		int delayMilliseconds = (int) (delaySeconds * 1000f);
		if (isPaused) {
			savedAction = action;
			savedActionTargetExecutionTimeMillis = delayMilliseconds + Clock.currentTimeMillis();
		} else {
			pendingAction = action;
			executionContext.onProgress(action, delayMilliseconds);
		}
	}

	private void cancelPendingAction() {
		if (pendingAction != null) {
			usageLogger.logMessage("Cancel action " + pendingAction.getName());
			
			executionContext.onSuccess(pendingAction);
			pendingAction = null;
		}
	}

	final void loadAd() {
		usageLogger.logMessage("loadAd");
		
		// While paused the start action is saved and runs no earlier than resume.
		if (isPaused) {
			schedulePendingAction(startLoadingAdAction, 1f);
		} else {
			// Set loaded to true if we have an expired ad which has not been shown
			// That allows us to show it while the new interstitial request is pending
			adLoaded = expiredInterstitialAdUnitContainer != null; 
			
			cancelPendingAction();
			
			if (interstitialAdUnitContainer != null) {
				AdEventListener showListener = interstitialAdUnitContainer.getAdShowListener();
				
				if (showListener != null) {
					log.debug("Attempting to load next interstitial while previous is being displayed!");
				}
			}
	
			// The previous holder is cancelled and dropped even when it is on screen, which is
			// only logged above.
			if (interstitialAdUnitContainer != null) {
				usageLogger.logMessage("loadAd - interstitialAdUnit != null");
				
				interstitialAdUnitContainer.cancel();
				interstitialAdUnitContainer = null;
			}
			
			createAdUnit();
	
			// The timeout is armed before the holder's loadAd is called, so if the holder reports
			// back before returning, the handler's cancel still finds and removes this timeout
			// instead of it replacing the handler's next action.
			float triggerSeconds = timeoutSeconds;
			schedulePendingAction(loadTimeoutAction, triggerSeconds);
			loadAdRequestTime = Clock.currentTimeMillis();
			interstitialAdUnitContainer.loadAd();
		}
	}

	final void expireAd() {
		// If the fallback is on screen the current ad is not kept and the loadAd below cancels it;
		// otherwise it is marked expired and becomes the fallback. Either way a new request starts
		// at once.
		boolean expiredAdBeingShown = expiredInterstitialAdUnitContainer != null && expiredInterstitialAdUnitContainer.getAdShowListener() != null;
		
		if (expiredAdBeingShown) {
			log.info("Currently loaded ad expired while displaying previous expired ad... discarding it.");
		} else {
			usageLogger.logMessage("expireAd");

			interstitialAdUnitContainer.setExpired();

			expiredInterstitialAdUnitContainer = interstitialAdUnitContainer;
			interstitialAdUnitContainer = null;
		}
		
		// Request the next ad
		loadAd();
	}

	private void createAdUnit() {
		// Each load uses the factory's latest state, so updateFactory takes effect on the next
		// request.
		interstitialAdUnitContainer = new InterstitialAdHolder(this, adUnitFactory.create());
	}

	final void handleOnErrorInterstitial(InterstitialAdHolder interstitialAdUnitContainer, AdError2 error) {
		// The error may come from the fallback holder, so the shown marker is only cleared when it
		// names this one.
		if (currentShownAd == interstitialAdUnitContainer) {
			currentShownAd = null;
		}
		
		usageLogger.logMessage("handleOnErrorInterstitial: " + error.getMessage());
		
		cancelPendingAction();
		
		String adUnitName = interstitialAdUnitContainer.getAdUnit().getMediatedAdName();
		
		// Notify listener if they are still paying attention
		AdEventListener adShowListener = interstitialAdUnitContainer.getAdShowListener();
		if (adShowListener != null) {
			AdInfo info = new AdInfo(interstitialAdUnitContainer);
			
			adShowListener.onError(error.getMessage(), info);
			// Resetting the listener makes sure the caller hears about this ad only once.
			interstitialAdUnitContainer.resetShowListener();
		} else {
			log.error("Error in interstitial '%s' (%08X)", 
				adUnitName, interstitialAdUnitContainer.getAdUnit().hashCode());
		}
		
		// A retry follows after retryDelaySeconds, 15 by default.
		schedulePendingAction(startLoadingAdAction, retryDelaySeconds);

		// A NO_FILL arriving very soon after the request is reported as throttling
		boolean throttled = error == AdError2.NO_FILL && 
			Clock.currentTimeMillis() - loadAdRequestTime < THROTTLING_THRESHOLD_MS; 
		
		// Example: request at 1000 ms and NO_FILL at 1500 ms gives 500 < 750, so AD_THROTTLED is
		// stored; NO_FILL at 1800 ms is stored unchanged.
		lastAdRequestError = new AdUnitErrorInfo(this, adUnitName, throttled ? AdError2.AD_THROTTLED : error);
	}

	final void handleOnLoadInterstitial(InterstitialAdHolder interstitialAdUnitContainer) {
		usageLogger.logMessage("handleOnLoadInterstitial");
		
		// Removes the load timeout armed by loadAd.
		cancelPendingAction();
		
		boolean expiredAdBeingShown = expiredInterstitialAdUnitContainer != null && expiredInterstitialAdUnitContainer.getAdShowListener() != null;
		if (expiredAdBeingShown) {
			// Keep the expired ad around until it is dismissed
			log.info("Received new ad while displaying expired interstitial.");
		} else {
			// The newer just-loaded ad is ready.
			clearExpiredInterstitial();
		}

		// Expiry fires after expireSeconds, 300 by default, unless a display cancels it first.
		if (expireSeconds > 0) {
			schedulePendingAction(expireCurrentAdAction, expireSeconds);
		}
		
		adLoaded = true;
		lastAdRequestError = null;
	}
	
	final void handleOnDismissInterstitial(InterstitialAdHolder interstitialAdUnitContainer) {
		currentShownAd = null;
		
		usageLogger.logMessage("handleOnDismissInterstitial");
		
		// Showing uses the ad up, so nothing counts as loaded until the steps below decide
		// otherwise.
		adLoaded = false;

		AdEventListener adShowListener = interstitialAdUnitContainer.getAdShowListener();
		if (adShowListener == null) {
			log.debug("Ad being dismissed with no listener attached");
		} else {
			AdInfo info = new AdInfo(interstitialAdUnitContainer);
			
			adShowListener.onDismiss(info);
			interstitialAdUnitContainer.resetShowListener();
		}

		if (expiredInterstitialAdUnitContainer == null) {
			usageLogger.logMessage("schedule startLoadingAdAction");
			// A fresh request starts one second later through the start action.
			schedulePendingAction(startLoadingAdAction, 1f);
		} else {
			clearExpiredInterstitial();

			// The expired ad was just displayed; report whether the current ad is loaded
			adLoaded = this.interstitialAdUnitContainer != null && this.interstitialAdUnitContainer.isAdLoaded();
		}
	}
	
	final void handleOnDisplayInterstitial(InterstitialAdHolder interstitialAdUnitContainer) {
		usageLogger.logMessage("handleOnDisplayInterstitial");
		
		// Cancelling here keeps a scheduled expiry from firing while the ad is on screen.
		cancelPendingAction();
		
		AdEventListener adShowListener = interstitialAdUnitContainer.getAdShowListener();
		if (adShowListener == null) {
			log.debug("Ad being displayed with no listener attached");
		} else {
			AdInfo info = new AdInfo(interstitialAdUnitContainer);
			
			// The listener is not reset, so the holder stays marked as in use until it is
			// dismissed or fails.
			adShowListener.onDisplay(info);
		}
	}
	
	private void clearExpiredInterstitial() {
		if (expiredInterstitialAdUnitContainer != null) {
			usageLogger.logMessage("clearExpiredInterstitial");
			
			// The holder is cancelled before the reference is dropped.
			expiredInterstitialAdUnitContainer.cancel();
			expiredInterstitialAdUnitContainer = null;
		}		
	}

	// See if we should expire this ad immediately
	private static boolean isContainerExpired(InterstitialAdHolder interstitialAdUnitContainer) {
		if (interstitialAdUnitContainer != null) {
			long adLoadedTime = interstitialAdUnitContainer.getAdLoadedTime();
			// A holder with no positive load time never counts as expired.
			if (adLoadedTime > 0) {
				// Expired once it was loaded more than 12 hours ago
				long elapsedSeconds = (Clock.currentTimeMillis() - adLoadedTime) / 1000;
				// 12 hours is 43200 s: loaded 43201 s ago is expired, exactly 43200 s ago is not.
				return elapsedSeconds > DEFAULT_BACKGROUND_EXPIRE_SECONDS;
			}
		}
		return false;
	}
}
