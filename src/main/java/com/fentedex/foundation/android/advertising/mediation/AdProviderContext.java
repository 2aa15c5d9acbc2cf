package com.fentedex.foundation.android.advertising.mediation;

import com.fentedex.foundation.advertising.ExecutionContext;
import com.fentedex.foundation.advertising.mediation.AdProviderStatusListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.mediator.requests.AdRequest;
import com.fentedex.foundation.layout.Size;

/**
 * Services an ad provider draws on during a request; TBidCoordinator is the bid coordination type
 * supplied by the implementation.
 */
public interface AdProviderContext<TBidCoordinator> {
    AdRequest findCompletedRequest();

    AdProviderStatusListener getAdProviderStatusListener();

    Size getAvailableSpaceDp();

    TBidCoordinator getBidCoordinator();

    ExecutionContext getExecutionContext();

    UserTargetingInformation getUserTargetingInformation();

    void registerAdRequest(AdRequest request);
}
