/*
 * Builds a MoPub banner provider for each MoPubBannerConfiguration: the context, execution
 * context, bid coordinator and user targeting given to the constructor are shared by every
 * MoPubAdUnit it creates, while the ad unit id and ad size come from each configuration.
 */
package com.fentedex.foundation.advertising.mopub;

import android.content.Context;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;

public class MoPubProviderFactory implements AdProviderFactory<MoPubBannerConfiguration> {
    private final Context context;
    private final ActionScheduler adExecutionContext;
    private final UserTargetingInformation userTargetingInformation;
    private final BannerBidCoordinator bidCoordinator;

    public MoPubProviderFactory(Context context, ActionScheduler adExecutionContext, BannerBidCoordinator bidCoordinator, UserTargetingInformation userTargetingInformation) {
        this.context = context;
        this.userTargetingInformation = userTargetingInformation;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
    }

    @Override
    public AdProvider create(MoPubBannerConfiguration config) {
        // Each call builds a new unit and nothing is cached, so two calls with the same
        // configuration give two separate providers.
        MoPubAdUnit adProvider = MoPubAdUnit.create(context,
                adExecutionContext,
                bidCoordinator,
                config.getAdUnitId(),
                config.getAdSize(),
                userTargetingInformation);
        return adProvider;
    }
}
