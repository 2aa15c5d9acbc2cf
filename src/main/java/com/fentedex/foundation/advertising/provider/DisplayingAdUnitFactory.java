/*
 * Wraps another provider factory so that each provider it creates has its show and hide calls
 * handled by one shared presenter.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdPresenter;

public class DisplayingAdUnitFactory implements AdProviderFactory {

    private final AdProviderFactory rawFactory;
    final AdPresenter adUnitDisplay;

    public DisplayingAdUnitFactory(AdProviderFactory rawFactory, AdPresenter adUnitDisplay) {
        this.rawFactory = rawFactory;
        this.adUnitDisplay = adUnitDisplay;
    }

    @Override
    public AdProvider create(AdUnitConfiguration config) {
        AdProvider innerAdUnit = rawFactory.create(config);
        // The raw provider is both the forwarding target and the object the presenter shows or
        // hides.
        return new DisplayingAdUnit(this, innerAdUnit, innerAdUnit);
    }
}
