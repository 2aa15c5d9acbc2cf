/*
 * Builds provider contexts for a MoPub ad unit, marking whether the requested configuration type
 * is one the configuration registry knows.
 */
package com.fentedex.foundation.advertising.mopub;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;

class AdHelperFactory implements RequestFactory {

    final MoPubAdUnit adUnit;

    AdHelperFactory(final MoPubAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public AdProviderContext create(final Class<? extends AdUnitConfiguration> adType,
                         final String adKey) {
        // A type that is not registered is treated as the default case.
        final boolean isDefault = !AdUnitConfiguration.isRegistered(adType);
        return new MoPubProviderContext(this.adUnit, adType, adKey, isDefault);
    }
}
