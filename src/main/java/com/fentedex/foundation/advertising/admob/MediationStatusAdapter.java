/*
 * Serves as both the status listener and the provider context for one mediated ad. Reads of space,
 * targeting, execution context and bid coordinator go straight to the owning unit on each call.
 * Each status update is tagged with the stored ad type and label before reaching the unit's
 * setCurrentStatus. Requests are tracked through weak references in a list given by the caller;
 * the field keeps that same list object, not a copy.
 */
package com.fentedex.foundation.advertising.admob;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adcache.Completable;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.layout.Size;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Connects a mediated ad to its hosting ad unit: forwards status updates to the unit and exposes
 * the unit's targeting information, execution context and bid coordinator.
 */
class MediationStatusAdapter implements StatusListener, AdProviderContext {
    final AbstractMediatedAdUnit adUnit;
    private final Class<? extends AdUnitConfiguration> mediatedAdType;
    private final String label;
    private final LinkedList<WeakReference<Completable>> weakAdRequestList;

    public MediationStatusAdapter(AbstractMediatedAdUnit adUnit, Class mediatedAdType, String label, LinkedList weakAdRequestList) {
        this.adUnit = adUnit;
        this.mediatedAdType = mediatedAdType;
        this.label = label;
        this.weakAdRequestList = weakAdRequestList;
    }

    @Override
    public Size getAvailableSpaceDp() {
        return this.adUnit.getMediatedAvailableSpaceDp();
    }

    @Override
    public UserTargetingInformation getUserTargetingInformation() {
        return this.adUnit.userTargetingInformation;
    }

    @Override
    public StatusListener getAdProviderStatusListener() {
        // Returning itself means the provider's updates arrive in onStatusUpdate below.
        return this;
    }

    @Override
    public void registerAdRequest(Completable loader) {
        // Weak references keep this list from holding loaders alive; cleared entries are pruned
        // later by findCompletedRequest.
        this.weakAdRequestList.add(new WeakReference<>(loader));
    }

    @Override
    public Completable findCompletedRequest() {
        // Scans in insertion order, removing cleared references as it goes, and returns the first
        // request that is done without removing it; e.g. [cleared, pending, done] loses its first
        // entry and returns the third. Entries after the returned one are not pruned, and an empty
        // list or no done request gives null.
        Iterator<WeakReference<Completable>> weakRefIterator = this.weakAdRequestList.iterator();
        while(weakRefIterator.hasNext()) {
            WeakReference<Completable> weakRef = weakRefIterator.next();
            Completable last = weakRef.get();
            if (last == null) {
                // This request was garbage collected
                weakRefIterator.remove();
            } else if (last.isDone()) {
                // We found a completed request
                return last;
            }
        }

        return null;
    }

    @Override
    public ActionScheduler getExecutionContext() {
        return this.adUnit.adExecutionContext;
    }

    @Override
    public Object getBidCoordinator() { return this.adUnit.bidCoordinator; }

    @Override
    public void onStatusUpdate(AdStatus status) {
        this.adUnit.setCurrentStatus(this.mediatedAdType, this.label, status);
    }
}
