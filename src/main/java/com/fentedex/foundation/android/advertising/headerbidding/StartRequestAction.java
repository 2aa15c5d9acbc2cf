/*
 * Deferred start for a delegating request; if the request was destroyed before the action runs,
 * nothing is started.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import delegates.Action;

class StartRequestAction extends Action {
    final AbstractDelegatingAdRequest request;

    StartRequestAction(AbstractDelegatingAdRequest request) {
        this.request = request;

    }

    @Override
    public void Invoke() {
        if (!this.request.destroyed) {
            this.request.start();
        }
    }
}
