/*
 * Listener attached to a bid wrapper's inner request: it closes the wrapper's timed analytics
 * according to the outcome, marks the wrapper complete, and forwards only provider status updates
 * to the wrapper's outside listeners.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.platform.PlatformSpecific;

public class BidRequestListener implements AdListener2 {
    final AbstractBidRequest request;

    protected BidRequestListener(AbstractBidRequest request) {
        this.request = request;
    }

    @Override
    public void onReceivedAd() {
        // A received ad finishes the wait but ends neither timed event.
        request.markComplete();
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onLeaveApplication() {

    }

    @Override
    public void onAdFailure(String reason) {
        // This exact reason string signals that a bid arrived, so it is logged as success; any
        // other reason counts as a failure.
        if (!reason.equals("HBT: No ad expected (bid received).")) {
            PlatformSpecific.getInstance().getStorage().logEvent(HeaderBiddingEvents.failed(request.tag, reason));
            PlatformSpecific.getInstance().getStorage().logEndTimedEvent(request.failureEvent);
            request.coordinator.log.debug("Failed to get bid for %s - %s", request.tag, reason);
        } else {
            PlatformSpecific.getInstance().getStorage().logEvent(HeaderBiddingEvents.complete(request.tag));
            PlatformSpecific.getInstance().getStorage().logEndTimedEvent(request.successEvent);
            request.coordinator.log.debug("Got DTB bid for %s; %s", request.tag, reason);
        }
        // Both branches complete the request, removing it from the coordinator.
        request.markComplete();
    }

    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> source, String reason, AdStatus status) {
        if (request.listener != null) {
            request.listener.onUpdateMediatedProviderStatus(source, reason, status);
        }

    }
}
