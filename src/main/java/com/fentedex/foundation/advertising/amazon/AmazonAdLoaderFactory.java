/*
 * Turns an Amazon banner configuration into an ad provider: create copies the configured width and
 * height into the Amazon SDK's AdSize and passes it, with the configured ad unit id, to
 * AmazonAdUnit.create along with the activity and targeting information fixed at construction.
 */
package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;

import com.amazon.device.ads.legacy.AdSize;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonBannerSize;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;

public class AmazonAdLoaderFactory implements AdProviderFactory<AmazonBannerConfiguration> {

    private final Activity activity;
    /**
     * Assigned only in the constructor, so the same targeting object goes to every provider this
     * factory creates.
     */
    private UserTargetingInformation userTargetingInformation;

    public AmazonAdLoaderFactory(Activity activity, UserTargetingInformation userTargetingInformation) {
        this.activity = activity;
        this.userTargetingInformation = userTargetingInformation;
    }

    @Override
    public AdProvider create(AmazonBannerConfiguration configuration) {
        AmazonBannerSize adSize = configuration.getAdSize();
        AdSize size = new AdSize(adSize.getWidth(), adSize.getHeight());
        return AmazonAdUnit.create(activity, size, configuration.getAdUnitId(), userTargetingInformation);
    }
}
