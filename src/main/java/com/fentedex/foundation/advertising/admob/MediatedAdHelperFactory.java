/*
 * Binds one ad unit as a request factory: each create call delegates to that unit's
 * createMediatedAdHelper with the same ad type and stack name, and this class keeps no other
 * state.
 */
package com.fentedex.foundation.advertising.admob;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;

class MediatedAdHelperFactory implements RequestFactory {
    final AbstractMediatedAdUnit adUnit;

    MediatedAdHelperFactory(AbstractMediatedAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public AdProviderContext create(Class<? extends AdUnitConfiguration> adType, String stackName) {
        return this.adUnit.createMediatedAdHelper(adType, stackName);
    }
}
