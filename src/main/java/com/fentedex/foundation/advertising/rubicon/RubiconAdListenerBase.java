/*
 * Translates SDK view callbacks into the holder's ad events. A per-request flag, cleared by
 * onAdRequested, lets only the first of a display success or a display failure through, so
 * listeners hear one outcome per request. A full-screen display is reported as a click.
 */
package com.fentedex.foundation.advertising.rubicon;

import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMAdViewListener;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.advertising.provider.internal.AdListenerHolder;

public abstract class RubiconAdListenerBase<TListener extends AdListener2> extends AdListenerHolder<TListener> implements RFMAdViewListener
{
    private boolean adReceivedSignaled;

    public void onAdRequested(String adName, boolean uiPaused)
    {
        adReceivedSignaled = false;
    }

    @Override
    public void onAdReceived(RFMAdView view)
    {
        // Both onAdReceived and didDisplayAd go through signalAdReceived, so an ad that is
        // received and then displayed is reported once.
        signalAdReceived();
    }

    @Override
    public void onAdFailed(RFMAdView view)
    {
        onAdFailure("No ad received.");
    }

    @Override
    public void onAdStateChangeEvent(RFMAdView view, RFMAdViewEvent event)
    {
        if (event == RFMAdViewEvent.FULL_SCREEN_AD_DISPLAYED)
        {
            onAdClicked();
        }
    }

    @Override
    public void onAdResized(RFMAdView rAdView, int newWidth, int newHeight)
    {
        // no-op
    }

    @Override
    public void didDisplayAd(RFMAdView rfmAdView)
    {
        signalAdReceived();
    }

    @Override
    public void didFailedToDisplayAd(RFMAdView rfmAdView, String msg)
    {
        if (!adReceivedSignaled)
        {
            adReceivedSignaled = true;
            onAdFailure("Failed to display ad. " + msg);
        }
    }

    public void signalAdReceived()
    {
        if (!adReceivedSignaled)
        {
            adReceivedSignaled = true;
            onReceivedAd();
        }
    }
}
