/*
 * Turns MoPub banner view callbacks into the generic expandable ad events of
 * ExpandableAdListenerBase. Load, failure, click, expand and collapse each map to the matching
 * base event.
 */
package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class MoPubBannerListenerAdapter extends ExpandableAdListenerBase implements MoPubView.BannerAdListener {
    private static final Logger log = LoggerFactory.getLogger("MoPubAdListener");

    public MoPubBannerListenerAdapter(final MoPubView moPubView) {
        // Constructing this adapter makes it the view's banner listener, replacing any listener
        // set earlier.
        moPubView.setBannerAdListener(this);
    }

    @Override
    public void onBannerLoaded(final MoPubView moPubView) {
        super.onReceivedAd();
    }

    @Override
    public void onBannerFailed(final MoPubView moPubView, final MoPubErrorCode moPubErrorCode) {
        // The error code is turned into text with the same formatter the bidding banner view
        // provides.
        onAdFailure(BiddingMoPubBannerView.formatFailureMessage(moPubErrorCode));
    }

    @Override
    public void onBannerClicked(final MoPubView moPubView) {
        onAdClicked();
    }

    @Override
    public void onBannerExpanded(final MoPubView moPubView) {
        onAdExpanded();
    }

    @Override
    public void onBannerCollapsed(final MoPubView moPubView) {
        onAdCollapsed();
    }

}
