package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubView;
import com.fentedex.foundation.util.logging.Logger;

/**
 * Configures a {@link MoPubView}
 */
public abstract class AbstractMoPubBannerBidHelper extends AbstractBidConfigurationHelper {

    public AbstractMoPubBannerBidHelper(Logger log) {
        super(log);
    }

    /**
     * Applies this helper's bid keywords and local extras to the view.
     *
     * @param mopubView is the mopub that will be configured.
     */
    public void configureMoPubView(MoPubView mopubView) {
        // A new adapter replaces the stored one, so setLocalExtra then writes to the most recently
        // configured view.
        configure(new MoPubViewAdapter(this, mopubView));
    }
}
