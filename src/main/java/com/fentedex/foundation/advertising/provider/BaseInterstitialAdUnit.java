package com.fentedex.foundation.advertising.provider;

import delegates.Action;

import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * Base class for interstitial ad units. An ad unit supports,
 * 1. Logging of ad action
 * 2. Enforcing a timeout on waiting for ad display
 * The following pattern of usage is expected,
 * 1. Call loadAd and register listeners
 * 2. Be notified that an ad to be shown, the onLoad callback
 * 3. Call showAd
 * 4. Be notified that an ad is being shown, the onDisplay callback
 * 5. Be notified the user want to close the ad, the onDismiss call back
 */
public abstract class BaseInterstitialAdUnit implements AdUnit {

    private final Logger log;
    /**
     * After showAd, the display timeout fires this many milliseconds later unless onDisplay
     * cancels it first.
     */
    private static final int DISPLAY_TIMEOUT_MILLIS = 5000;


    private final Action displayTimeoutAction;

    private long lastHeartbeatTimeMillis;
    private AdStatusListener adStatusListener;

    protected BaseInterstitialAdUnit(Logger log, ActionScheduler adExecutionContext) {
        this.log = log;
        this.adExecutionContext = adExecutionContext;
        // the listener is never null, using an empty listener instance instead to simplify the intermediate code
        adListener = NoOpListener.Instance;
        // This instance is created once and reused, so the cancel in onDisplay targets the same
        // action that showAd scheduled.
        displayTimeoutAction = new DisplayTimeoutAction(this);
    }

    /**
     * Package-private so DisplayTimeoutAction can read it. It is reset to false on every showAd.
     */
    boolean displayed;

    /**
     * Used to schedule the display timeout
     */
    private final ActionScheduler adExecutionContext;
    private AdListener2 adListener;

    public void setListener(AdListener2 listener) {
        // the listener is never null
        adListener = listener == null ? NoOpListener.Instance : listener;
    }

    public void setAdStatusListener(AdStatusListener statusListener) {
        this.adStatusListener = statusListener;
    }

    public AdStatusListener getAdStatusListener() {
        return adStatusListener;
    }

    /**
     * Call this to start the ad loading process
     */
    @Override
    public final void loadAd() {
        internalLoadAd();
        log.debug("Starting ad request");
    }

    @Override
    public final void showAd() {
        // Each show starts three fresh timed events, replacing those from any earlier show. Only
        // the one matching the outcome is ended.
        startToDisplay = createProviderStartTimedEvent("StartToDisplay");
        startToError = createProviderStartTimedEvent("StartToError");
        startToTimeout = createProviderStartTimedEvent("StartToTimeout");
        // The flag must be cleared before internalShowAd. If onDisplay runs inside that call, the
        // timeout is scheduled after its cancel, but the flag stops the timeout from raising an
        // error.
        displayed = false;
        internalShowAd();

        adExecutionContext.scheduleOnUiThread(displayTimeoutAction, DISPLAY_TIMEOUT_MILLIS);
    }

    protected abstract void internalLoadAd();

    protected abstract void internalShowAd();

    public void onDisplay() {
        displayed = true;
        adExecutionContext.cancelAction(displayTimeoutAction);

        logProviderEndTimedEvent(startToDisplay);
        // This event starts only on display. A dismiss without a display ends null, which
        // logProviderEndTimedEvent ignores.
        displayToDismiss = createProviderStartTimedEvent("DisplayToDismiss");
        log.debug("Displaying ad for " + getName());
        adListener.onDisplay();
    }

    public void onDismiss() {
        logProviderEndTimedEvent(displayToDismiss);
        log.debug("Ad dismissed " + getName());
        adListener.onDismiss();
    }

    public void onLoad() {
        log.debug("Ad loaded " + getName());
        adListener.onLoad();
    }

    public void onError(AdError2 adError) {
        // DisplayTimeoutAction has already ended startToTimeout, so a timeout does not also end
        // startToError.
        if (adError != AdError2.DISPLAY_TIMEOUT)
            logProviderEndTimedEvent(startToError);
        log.debug("Error in " + getName() + ". " + adError.getMessage());
        adListener.onError(adError);
    }

    public abstract void cancel();

    public abstract String getName();

    /**
     * Names the analytics events. By default it is the same as getName.
     */
    public String getMediatedAdName() {
        return getName();
    }

    public int getTimeSinceLastHeartbeatMilliseconds() {
        // The difference is cast to int, so it only holds spans up to 2^31-1 ms, about 24.8 days;
        // longer spans, including before any heartbeat, are capped at that value.
        return (int)Math.min(Clock.currentTimeMillis() - lastHeartbeatTimeMillis, Integer.MAX_VALUE);
    }

    public void updateHeartbeat() {
        lastHeartbeatTimeMillis = Clock.currentTimeMillis();
    }

    private AnalyticsEvent startToDisplay;
    private AnalyticsEvent startToError;
    /**
     * Package-private so DisplayTimeoutAction can end it.
     */
    AnalyticsEvent startToTimeout;
    private AnalyticsEvent displayToDismiss;

    private AnalyticsEvent createProviderStartTimedEvent(String stage) {
        AnalyticsEvent event = new AnalyticsEvent("InterstitialProviderTimed", getMediatedAdName(), stage);
        PlatformSpecific.getInstance().getStorage().logStartTimedEvent(event);
        return event;
    }

    final void logProviderEndTimedEvent(AnalyticsEvent analyticsEvent) {
        // The event is null if its start was never created, for example when onError or onDismiss
        // arrives before any showAd.
        if (analyticsEvent != null) {
            PlatformSpecific.getInstance().getStorage().logEndTimedEvent(analyticsEvent);
        }
    }
}
