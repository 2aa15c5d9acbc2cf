/*
 * Scheduled check that decides whether the mediator should give up on the current ad unit and move
 * to the next. It acts only while the mediator is on the same request and still searching, then
 * compares the time since the ad unit's last heartbeat with the soft timeout and either advances
 * the mediator or reschedules itself for the remaining time.
 */
package com.fentedex.foundation.advertising.mediation;

import delegates.Action;

import com.fentedex.foundation.advertising.provider.AdProviderInfo;

import java.lang.ref.WeakReference;

class SoftTimeoutTask extends Action {
    final SequentialAdMediator mediator;
    final int currentAdRequestSequenceId;
    /**
     * Weak so a pending task does not keep the ad unit alive; a cleared reference yields -1 and
     * counts as timed out.
     */
    final WeakReference adUnitLogicReference;
    final int softTimeoutMillis;
    final String adSettingsName;
    final int adUnitIndex;

    SoftTimeoutTask(SequentialAdMediator mediator, int currentAdRequestSequenceId, WeakReference adUnitLogicReference, int softTimeoutMillis, String adSettingsName, int adUnitIndex) {
        this.mediator = mediator;
        this.currentAdRequestSequenceId = currentAdRequestSequenceId;
        this.adUnitLogicReference = adUnitLogicReference;
        this.softTimeoutMillis = softTimeoutMillis;
        this.adSettingsName = adSettingsName;
        this.adUnitIndex = adUnitIndex;
    }

    @Override
    public void Invoke() {
        // A different sequence id means a newer request replaced this one, so the task is stale.
        if (mediator == null || currentAdRequestSequenceId != mediator.adRequestSequenceId) return;

        if (mediator.adState != AdDisplayState.Searching) return;

        // Check if the soft timeout has passed
        AdProviderInfo adProviderInfo = (AdProviderInfo) adUnitLogicReference.get();
        int timeSinceLastHeartbeat = (adProviderInfo != null) ? adProviderInfo.getTimeSinceLastHeartbeatMilliseconds() : -1;

        if (timeSinceLastHeartbeat < 0 || timeSinceLastHeartbeat >= softTimeoutMillis) {
            mediator.logSearchStatus(adSettingsName, "Soft timeout (%d)... trying next ad", adUnitIndex);
            mediator.adUsageLogger.logAdSoftTimeout(adProviderInfo);
            mediator.tryRequestNextAd();
        }
        else {
            // Reschedule this event for later... the reschedule time is the delta between the time
            // since the last heartbeat and the soft timeout limit
            mediator.logSearchStatus(adSettingsName, "Soft timeout delayed (%d)", adUnitIndex);
            // For example with a 5000 ms soft timeout and 3200 ms since the last heartbeat, the
            // task runs again in 1800 ms.
            mediator.executionContext.scheduleOnUiThread(this, softTimeoutMillis - timeSinceLastHeartbeat);
        }
    }
}
