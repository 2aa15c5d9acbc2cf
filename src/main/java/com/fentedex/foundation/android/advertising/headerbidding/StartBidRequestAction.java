/*
 * Scheduled on the UI thread by AbstractBidRequest.start; it starts the wrapped ad request, not
 * the bid wrapper itself.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import delegates.Action;

class StartBidRequestAction extends Action {
    final AbstractBidRequest request;

    StartBidRequestAction(AbstractBidRequest request) {
        this.request = request;
    }

    @Override
    public void Invoke() {
        request.adRequest.start();
    }
}
