/*
 * Adapts a MoPubView to MoPubAdTargeting by passing keyword and local-extra reads and writes
 * straight to the view, so bid helpers can configure banners through the same interface as
 * interstitials.
 */
package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubView;

import java.util.Map;

class MoPubViewAdapter implements MoPubAdTargeting {
    final AbstractMoPubBannerBidHelper helper;
    final MoPubView moPubView;

    MoPubViewAdapter(AbstractMoPubBannerBidHelper helper, MoPubView moPubView) {
        this.helper = helper;
        this.moPubView = moPubView;
    }

    @Override
    public String getKeywords() {
        return moPubView.getKeywords();
    }

    @Override
    public void setKeywords(String keywords) {
        moPubView.setKeywords(keywords);
    }

    @Override
    public Map<String, Object> getLocalExtras() {
        // The base helper puts into the returned map and then sets it back through setLocalExtras.
        return moPubView.getLocalExtras();
    }

    @Override
    public void setLocalExtras(Map<String, Object> localExtras) {
        moPubView.setLocalExtras(localExtras);
    }
}
