/*
 * Wraps an ad request as a header-bidding bid request whose job is to start that request and
 * report, through timed analytics events, whether a bid arrived before a deadline. Subclasses
 * supply the listener attached to the wrapped request. When BidRequestListener calls markComplete,
 * the coordinator drops this wrapper from its map and destroys the wrapped request. The
 * coordinator polls checkTimeout while it waits.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.time.Clock;

public abstract class AbstractBidRequest implements AdRequest2 {

    final BidCoordinator coordinator;
    final String tag;
    final AnalyticsEvent successEvent;
    final AnalyticsEvent failureEvent;
    final AdRequest2 adRequest;
    /**
     * Outside listeners, merged by the coordinator rather than replaced; BidRequestListener reads
     * this to forward provider status.
     */
    AdListener2 listener;

    private final int timeoutMillis;
    /**
     * Set by markComplete, or by checkTimeout once the deadline passes; once true it stays true.
     */
    private boolean done;
    private final long startTime;

    public AbstractBidRequest(BidCoordinator coordinator, String tag, AdRequest2 adRequest, int timeoutMillis) {
        this.coordinator = coordinator;
        this.tag = tag;
        this.adRequest = adRequest;
        this.timeoutMillis = timeoutMillis;
        this.done = false;
        this.startTime = Clock.now();
        this.successEvent = HeaderBiddingEvents.startToComplete(tag);
        this.failureEvent = HeaderBiddingEvents.startToFailed(tag);

        // Both outcomes are timed from construction, and BidRequestListener ends whichever one
        // matches the result.
        PlatformSpecific.getInstance().getStorage().logStartTimedEvent(successEvent);
        PlatformSpecific.getInstance().getStorage().logStartTimedEvent(failureEvent);

        adRequest.addListener(createListener());
    }

    protected abstract AdListener2 createListener();

    void markComplete() {
        done = true;
        this.coordinator.cancelBidRequest(tag);
    }

    final void cancel() {
        adRequest.destroy();
    }

    final boolean checkTimeout() {
        if (!done) {
            // Example: started at 1000 ms, now 3500 ms, timeout 2000 ms gives elapsed 2500, which
            // exceeds 2000, so the request is done and the timeout event is logged only on this
            // first crossing.
            int elapsed = (int) (Clock.now() - startTime);
            this.done = elapsed > timeoutMillis;
            if (this.done) {
                PlatformSpecific.getInstance().getStorage().logEvent(HeaderBiddingEvents.timeout(tag, elapsed));
                this.coordinator.log.warn("HBT: Timed out on waiting for bid request results for '%s' (%d ms)", tag, elapsed);
            }
        }
        return done;
    }

    @Override
    public void start() {
        ActionScheduler config = this.coordinator.config;
        config.scheduleOnUiThread(new StartBidRequestAction(this));

        // The wrapper never delivers an ad itself, so its listeners get a failure right after the
        // wrapped request is scheduled.
        if (listener != null) {
            listener.onAdFailure("No ad expected (bid request started).");
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void addListener(AdListener2 listener) {
        this.listener = coordinator.mergeListeners(this.listener, listener);
    }

    @Override
    public String getSearchModifier() {
        return adRequest.getSearchModifier();
    }

    @Override
    public void handleReceivedAd(AdRequestListener adRequestListener) {

    }
}
