/*
 * Relays the ad cache's banner callbacks to an AdMob custom event banner listener: a failure, a
 * received view and a click each map to one listener call.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import android.view.View;

import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;

class BannerAdListenerAdapter implements BannerListener
{
    private CustomEventBannerListener listener;

    public BannerAdListenerAdapter(final CustomEventBannerListener customEventBannerListener)
    {
        this.listener = customEventBannerListener;
    }

    @Override
    public void onAdFailure()
    {
        // No failure reason reaches AdMob; it learns only that no ad came.
        this.listener.onFailedToReceiveAd();
    }

    @Override
    public void onReceivedAd(final View view)
    {
        this.listener.onReceivedAd(view);
    }

    @Override
    public void onAdClicked()
    {
        this.listener.onClick();
    }
}
