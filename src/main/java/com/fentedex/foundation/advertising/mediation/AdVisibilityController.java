/*
 * An AdPresenter that shows or hides an ad by calling straight through to the AdProvider, passing
 * the viewable flag to hideAd unchanged.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.advertising.provider.AdProvider;

public class AdVisibilityController implements AdPresenter {

    @Override
    public void show(AdProvider adProvider) {
        adProvider.showAd();
    }

    @Override
    public void hide(AdProvider adProvider, boolean isAdViewable) {
        adProvider.hideAd(isAdViewable);
    }
}
