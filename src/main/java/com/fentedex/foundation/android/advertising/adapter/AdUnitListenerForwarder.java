package com.fentedex.foundation.android.advertising.adapter;

import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;
import com.fentedex.foundation.advertising.provider.internal.AdListenerHolder;

/**
 * Intercepts the listener events of a mediated ad provider and forwards them.
 */
class AdUnitListenerForwarder
        extends ExpandableAdListenerBase {
    final AbstractAdAdapter adapter;
    /**
     * Set once the first received or failure event of the current request has been forwarded.
     * ForwardingAdListener reads and writes it.
     */
    boolean completed;

    // region Construction
    public AdUnitListenerForwarder(AbstractAdAdapter adapter, AdListenerHolder mediatedListenerProxy) {

        this.adapter = adapter;
        // events of the underlying listener are passed through a forwarding listener that drops repeated completions.
        mediatedListenerProxy.addListener(new ForwardingAdListener(this, adapter));
    }
    //endregion

    //region Interface
    public void reset() {
        // Called at the start of each request so that request's first outcome event is forwarded
        // again.
        completed = false;
    }
    //endregion

}
