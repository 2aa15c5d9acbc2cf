/*
 * Relays each MoPub banner callback to the two listeners held on a BiddingMoPubBannerView: the
 * external one first, then the internal one. The listeners are read from the view on every
 * callback, not captured at construction. A listener replaced by a later setBannerAdListener or
 * loadAd is therefore the one notified. Either listener may be null and is then skipped.
 */
package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class BannerListenerForwarder implements MoPubView.BannerAdListener {
    /**
     * The view whose externalBannerAdListener and internalBannerAdListener fields are read on each
     * callback; they are package-private so this class can reach them.
     */
    final BiddingMoPubBannerView bannerView;

    BannerListenerForwarder(BiddingMoPubBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded(MoPubView mPubView) {
        // The external listener always hears an event before the internal one, so anything the
        // caller does in its callback runs before the internal listener reacts.
        if (bannerView.externalBannerAdListener != null)
            bannerView.externalBannerAdListener.onBannerLoaded(mPubView);
        if (bannerView.internalBannerAdListener != null)
            bannerView.internalBannerAdListener.onBannerLoaded(mPubView);
    }

    @Override
    public void onBannerFailed(MoPubView mPubView, MoPubErrorCode moPubErrorCode) {
        if (bannerView.externalBannerAdListener != null)
            bannerView.externalBannerAdListener.onBannerFailed(mPubView, moPubErrorCode);
        if (bannerView.internalBannerAdListener != null)
            bannerView.internalBannerAdListener.onBannerFailed(mPubView, moPubErrorCode);
    }

    @Override
    public void onBannerClicked(MoPubView mPubView) {
        if (bannerView.externalBannerAdListener != null)
            bannerView.externalBannerAdListener.onBannerClicked(mPubView);
        if (bannerView.internalBannerAdListener != null)
            bannerView.internalBannerAdListener.onBannerClicked(mPubView);
    }

    @Override
    public void onBannerExpanded(MoPubView mPubView) {
        if (bannerView.externalBannerAdListener != null)
            bannerView.externalBannerAdListener.onBannerExpanded(mPubView);
        if (bannerView.internalBannerAdListener != null)
            bannerView.internalBannerAdListener.onBannerExpanded(mPubView);
    }

    @Override
    public void onBannerCollapsed(MoPubView mPubView) {
        if (bannerView.externalBannerAdListener != null)
            bannerView.externalBannerAdListener.onBannerCollapsed(mPubView);
        if (bannerView.internalBannerAdListener != null)
            bannerView.internalBannerAdListener.onBannerCollapsed(mPubView);
    }
}
