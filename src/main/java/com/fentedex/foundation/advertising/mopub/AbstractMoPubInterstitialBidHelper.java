package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubInterstitial;
import com.fentedex.foundation.util.logging.Logger;

/**
 * Configures a {@link MoPubInterstitial}
 */
public abstract class AbstractMoPubInterstitialBidHelper extends AbstractBidConfigurationHelper {

    public AbstractMoPubInterstitialBidHelper(Logger log) {
        super(log);
    }

    /**
     * Applies this helper's bid keywords and local extras to the interstitial.
     *
     * @param mopubView is the mopub that will be configured.
     */
    public void configureMoPubView(MoPubInterstitial mopubView) {
        // The wrapper becomes this helper's stored target, so later setLocalExtra calls write to
        // this interstitial.
        configure(new InterstitialExtrasWrapper(this, mopubView));
    }
}
