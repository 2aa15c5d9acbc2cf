/*
 * Watches a MoPub interstitial for header-bidding purposes. Load and failure events are logged to
 * platform storage only when the wrapper was loaded with a bid. Clicks are passed to every cached
 * bid content in the collection. Shown and dismissed events do nothing.
 */
package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.fentedex.foundation.android.advertising.headerbidding.HeaderBiddingEvents;
import com.fentedex.foundation.android.advertising.headerbidding.CachedContent;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.util.Collection;

class MoPubInterstitialBidListener implements MoPubInterstitial.InterstitialAdListener {

    final MoPubInterstitialWrapper wrapper;
    final Collection<CachedContent> bidConfigurationHelpers;

    MoPubInterstitialBidListener(final MoPubInterstitialWrapper mopubInterstitialWrapper,
                                 final Collection<CachedContent> bidConfigurationHelpers) {
        this.wrapper = mopubInterstitialWrapper;
        this.bidConfigurationHelpers = bidConfigurationHelpers;
    }

    @Override
    public void onInterstitialLoaded(final MoPubInterstitial moPubInterstitial) {
        // Nothing is logged for loads without a bid, so the header-bidding event counts cover only
        // bid-backed interstitials.
        if(this.wrapper.withBid) {
            PlatformSpecific.getInstance().getStorage().logEvent(HeaderBiddingEvents.adComplete("MoPub_interstitial"));
        }
    }

    @Override
    public void onInterstitialFailed(final MoPubInterstitial moPubInterstitial,
                                     final MoPubErrorCode moPubErrorCode) {
        if(this.wrapper.withBid) {
            // The failure reason logged is the MoPub error code's string form.
            PlatformSpecific.getInstance().getStorage().logEvent(HeaderBiddingEvents.failedWithReason("MoPub_interstitial", moPubErrorCode.toString()));
        }
    }

    @Override
    public void onInterstitialShown(final MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialClicked(final MoPubInterstitial moPubInterstitial) {
        // Every cached content item gets handleClicked, so one click is reported to all of them.
        // An empty collection does nothing.
        for (final CachedContent helper : bidConfigurationHelpers) {
            helper.handleClicked();
        }
    }

    @Override
    public void onInterstitialDismissed(final MoPubInterstitial moPubInterstitial) {

    }
}
