/*
 * Implements the SDK's interstitial callback interface by turning each event into the matching
 * InterstitialListenerAdapter call. Load, show, close, click, leave-application and expiry events
 * map one to one, and the ad instance itself is never passed on. Load failures are first turned
 * into a message by InterstitialAdWrapper.formatFailureMessage. Show failures produce no adapter
 * call.
 */
package com.fentedex.foundation.advertising.millennial;

import com.millennialmedia.InterstitialAd;

/**
 * Connects {@link InterstitialListenerAdapter}'s functionality to an SDK-defined interface.
 */
class InterstitialEventForwarder implements InterstitialAd.InterstitialListener
{
    final InterstitialListenerAdapter provider;

    InterstitialEventForwarder(InterstitialListenerAdapter provider)
    {
        this.provider = provider;
    }

    @Override
    public void onLoaded(InterstitialAd interstitialAd)
    {
        provider.onReceivedAd();
    }

    @Override
    public void onLoadFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus)
    {
        // The SDK status object goes through formatFailureMessage before reaching the adapter, so
        // the adapter never sees the raw status.
        provider.onAdFailure(InterstitialAdWrapper.formatFailureMessage(interstitialErrorStatus));
    }

    @Override
    public void onShown(InterstitialAd interstitialAd)
    {
        provider.onAdShown();
    }

    @Override
    public void onShowFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus)
    {
    }

    @Override
    public void onClosed(InterstitialAd interstitialAd)
    {
        provider.onAdDismissed();
    }

    @Override
    public void onClicked(InterstitialAd interstitialAd)
    {
        provider.onAdClicked();
    }

    @Override
    public void onAdLeftApplication(InterstitialAd interstitialAd)
    {
        provider.onLeaveApplication();
    }

    @Override
    public void onExpired(InterstitialAd interstitialAd)
    {
        provider.onAdExpired();
    }
}
