/*
 * Lets the mediation layer load banners from this SDK and report them under the banner
 * configuration type. Each request either reuses the shared fastlane request or builds a new one.
 * The request then goes to a banner controller together with the adapter's execution context and
 * bid coordinator.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.content.Context;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.advertising.mopub.mediation.KeyedAdapter;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

public class RubiconMopubAdapter extends KeyedAdapter
{
    private static final Logger log = LoggerFactory.getLogger("RubiconMopubAdapter");

    protected RubiconMopubAdapter()
    {
        super(log);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getMediatedAdType()
    {
        return RubiconBannerConfiguration.class;
    }

    @Override
    protected AdListener2 createAdRequest(Context activity, Size actualAdSize, String appId, Size givenAdSize)
    {
        // Only an app id of exactly "fastlane" picks the shared request, which is null if none was
        // stored; appId itself must be non-null.
        boolean fastlane = appId.equals("fastlane");

        final RFMAdRequest rubiconRequestParams;
        if (fastlane)
            rubiconRequestParams = RubiconAdView.getCurrentFastlaneAdRequest();
        else
        {
            // Any other app id needs the account id from the server extras, cast to String.
            String accountId = (String) getServerExtras().get("account_id");
            rubiconRequestParams = RubiconAdView.createRequest(accountId, appId, actualAdSize, getUserTargetingInformation());
        }
        return RubiconBannerAdController.create(activity, getExecutionContext(), getBidCoordinator(), rubiconRequestParams, fastlane);
    }
}
