/*
 * Listens to a bidding MoPub banner: when the view's withBid flag is set, it logs a completion or
 * failure event through the platform storage, and on each click it forwards to every bid
 * configuration helper it was given. Expand and collapse events are ignored.
 */
package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.fentedex.foundation.android.advertising.headerbidding.CachedContent;
import com.fentedex.foundation.android.advertising.headerbidding.HeaderBiddingEvents;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.util.Collection;

class MoPubBannerListener implements MoPubView.BannerAdListener {
    final BiddingMoPubBannerView bannerView;
    /**
     * Raw collection; onBannerClicked casts it to a collection of CachedContent.
     */
    final Collection bidConfigurationHelpers;

    MoPubBannerListener(BiddingMoPubBannerView bannerView, Collection bidConfigurationHelpers) {
        this.bannerView = bannerView;
        this.bidConfigurationHelpers = bidConfigurationHelpers;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        // Events are logged only for loads that had a bid applied, reading the flag at callback
        // time rather than at construction.
        if (bannerView.withBid) {
            PlatformSpecific.getInstance().getStorage().logEvent(HeaderBiddingEvents.adComplete("MoPub_banner"));
        }
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        if (bannerView.withBid) {
            // The failure event carries the error code's string form as its reason.
            PlatformSpecific.getInstance().getStorage()
                    .logEvent(HeaderBiddingEvents.failedWithReason("MoPub_banner", errorCode.toString()));
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        // Clicks go to every helper whether or not a bid was applied; each element must be a
        // CachedContent or the cast throws.
        for (CachedContent bidRequest : (Collection<CachedContent>) bidConfigurationHelpers) {
            bidRequest.handleClicked();
        }
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
