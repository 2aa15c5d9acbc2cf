package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.advertising.provider.AdProvider;

/**
 * Display or hide an ad view.
 */
public interface AdPresenter {
    /**
     * Show a banner view.
     *
     * @param bannerView view to show.
     */
    void show(AdProvider bannerView);

    /**
     * Hide an ad banner view.
     *
     * @param bannerView view to hide
     * @param animated   {@code true} to animate the removal
     */
    void hide(AdProvider bannerView, boolean animated);
}
