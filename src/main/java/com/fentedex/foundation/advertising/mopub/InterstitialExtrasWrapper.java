/*
 * Exposes a MoPub interstitial's keywords and local extras through the MoPubAdTargeting interface.
 */
package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubInterstitial;

import java.util.Map;

class InterstitialExtrasWrapper implements MoPubAdTargeting {

    final AbstractMoPubInterstitialBidHelper bidHelper;
    final MoPubInterstitial moPubInterstitial;

    InterstitialExtrasWrapper(
            final AbstractMoPubInterstitialBidHelper bidHelper,
            final MoPubInterstitial moPubInterstitial) {
        this.bidHelper = bidHelper;
        this.moPubInterstitial = moPubInterstitial;
    }

    /**
     * Each accessor forwards straight to the wrapped interstitial, so reading or changing values
     * here reads or changes that interstitial's state directly.
     */
    @Override
    public String getKeywords() {
        return moPubInterstitial.getKeywords();
    }

    @Override
    public void setKeywords(final String keywords) {
        moPubInterstitial.setKeywords(keywords);
    }

    @Override
    public Map<String, Object> getLocalExtras() {
        return moPubInterstitial.getLocalExtras();
    }

    @Override
    public void setLocalExtras(final Map<String, Object> localExtras) {
        moPubInterstitial.setLocalExtras(localExtras);
    }

}
