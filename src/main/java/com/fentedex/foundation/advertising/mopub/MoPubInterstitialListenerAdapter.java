/*
 * Translates MoPub interstitial callbacks into the generic interstitial events of
 * InterstitialAdListenerBase. Each callback maps to one base event, and the adapter attaches
 * itself to the interstitial wrapper when built.
 */
package com.fentedex.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.fentedex.foundation.advertising.provider.InterstitialAdListenerBase;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class MoPubInterstitialListenerAdapter extends InterstitialAdListenerBase implements MoPubInterstitial.InterstitialAdListener {
    private static final Logger log = LoggerFactory.getLogger("MoPubInterstitialAdListenerAdapter");

    public MoPubInterstitialListenerAdapter(final MoPubInterstitialWrapper moPubInterstitialWrapper) {
        // Registration happens through the wrapper rather than the MoPubInterstitial itself, so
        // the wrapper decides how this listener is attached.
        moPubInterstitialWrapper.setListener(this);
    }

    @Override
    public void onInterstitialLoaded(final MoPubInterstitial moPubInterstitial) {
        super.onReceivedAd();
    }

    @Override
    public void onInterstitialFailed(final MoPubInterstitial moPubInterstitial, final MoPubErrorCode moPubErrorCode) {
        // The banner view's formatter is reused, so interstitial and banner failures produce
        // messages in the same format.
        onAdFailure(BiddingMoPubBannerView.formatFailureMessage(moPubErrorCode));
    }

    @Override
    public void onInterstitialShown(final MoPubInterstitial moPubInterstitial) {
        onAdShown();
    }

    @Override
    public void onInterstitialClicked(final MoPubInterstitial moPubInterstitial) {
        this.onAdClicked();
    }

    @Override
    public void onInterstitialDismissed(final MoPubInterstitial moPubInterstitial) {
        this.onAdDismissed();
    }
}
