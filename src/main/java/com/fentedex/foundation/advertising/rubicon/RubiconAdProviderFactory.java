/*
 * Turns a banner configuration into an ad provider for one activity, using the targeting
 * information given at construction for every ad it creates.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.app.Activity;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.layout.Size;

public class RubiconAdProviderFactory implements AdProviderFactory<RubiconBannerConfiguration>
{
    private final Activity activity;
    private final UserTargetingInformation userTargetingInformation;

    public RubiconAdProviderFactory(Activity activity, UserTargetingInformation userTargetingInformation)
    {
        this.activity = activity;
        this.userTargetingInformation = userTargetingInformation;
    }

    @Override
    public AdProvider create(RubiconBannerConfiguration configuration)
    {
        Size actualAdSize = configuration.getActualAdSize();

        String appId = configuration.getAppId();
        String accountId = configuration.getAccountId();

        // The request carries the configured account and app ids, the size from getActualAdSize,
        // and the user's gender and location targeting; RubiconAdUnit then builds the unit from it
        // together with the activity.
        RFMAdRequest r = RubiconAdView.createRequest(accountId, appId, actualAdSize, userTargetingInformation);
        return RubiconAdUnit.create(activity, r);
    }
}
