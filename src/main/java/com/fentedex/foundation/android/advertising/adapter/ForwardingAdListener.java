/*
 * Passes a mediated provider's ad events on to an AdUnitListenerForwarder. After each reset, only
 * the first received-ad or failure event goes through, and later ones are just logged at debug
 * level. Click, expand, collapse, leave-application and status events always pass through. The
 * completed flag lives on the forwarder, and AbstractAdAdapter.requestAd clears it through reset
 * before each new request.
 */
package com.fentedex.foundation.android.advertising.adapter;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;

/**
 * Listener class to forward events if not already forwarded for the current ad.
 */
class ForwardingAdListener
        implements AdExpansionListener {
    /**
     * Owns the completed flag shared by both outcome events, so a failure after a received ad is
     * also dropped.
     */
    final AdUnitListenerForwarder forwarder;
    final AbstractAdAdapter adapter;

    ForwardingAdListener(AdUnitListenerForwarder forwarder, AbstractAdAdapter adapter) {
        this.forwarder = forwarder;
        this.adapter = adapter;
    }

    @Override
    public void onReceivedAd() {
        if (!forwarder.completed) {
            forwarder.onReceivedAd();
            // Set after forwarding, so listeners run before the request counts as finished.
            forwarder.completed = true;
        } else {
            // getProviderName yields "Unknown" when the adapter reports no mediated ad type.
            forwarder.adapter.log.debug("Ignoring onReceivedAd for '" + forwarder.adapter.getProviderName() + "' because it is already completed.");
        }
    }

    @Override
    public void onAdFailure(String reason) {
        if (!forwarder.completed) {
            forwarder.onAdFailure(reason);
            forwarder.completed = true;
        } else {
            forwarder.adapter.log.debug("Ignoring onAdFailure for '" + forwarder.adapter.getProviderName() + "' because it is already completed.");
        }
    }

    @Override
    public void onAdClicked() {
        forwarder.onAdClicked();
    }

    @Override
    public void onAdExpanded() {
        forwarder.onAdExpanded();
    }

    @Override
    public void onAdCollapsed() {
        forwarder.onAdCollapsed();
    }

    @Override
    public void onLeaveApplication() {
        forwarder.onLeaveApplication();
    }

    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> mediatedAdType, String reason, AdStatus status) {
        forwarder.onUpdateMediatedProviderStatus(mediatedAdType, reason, status);
    }
}
