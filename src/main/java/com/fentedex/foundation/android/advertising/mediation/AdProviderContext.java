/*
 * Declares what an ad provider can get from its host: the space available in dp, a bid coordinator
 * of the generic type, a scheduler, targeting information and a status listener, plus a way to
 * register a request and to look up a completed one.
 */
package com.fentedex.foundation.android.advertising.mediation;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adcache.Completable;
import com.fentedex.foundation.layout.Size;

public interface AdProviderContext<TBidCoordinator> {
    Completable findCompletedRequest();

    StatusListener getAdProviderStatusListener();

    Size getAvailableSpaceDp();

    TBidCoordinator getBidCoordinator();

    ActionScheduler getExecutionContext();

    UserTargetingInformation getUserTargetingInformation();

    void registerAdRequest(Completable request);
}
