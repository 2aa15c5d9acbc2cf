/*
 * Translates the AdMob SDK's ad callbacks into calls on the listener adapter it was built with:
 * opened becomes expanded, clicked stays clicked, loaded becomes received, and a failed load
 * becomes a failure carrying a text message.
 */
package com.fentedex.foundation.advertising.admob;

import com.google.android.gms.ads.AdListener;
import com.fentedex.foundation.util.StringUtils;

class AdMobAdListener2 extends AdListener {
    final AdMobListenerAdapter listenerAdapter;

    AdMobAdListener2(AdMobListenerAdapter listenerAdapter) {
        super();
        this.listenerAdapter = listenerAdapter;
    }

    @Override
    public void onAdOpened() { this.listenerAdapter.onAdExpanded(); }

    @Override
    public void onAdClicked() { this.listenerAdapter.onAdClicked(); }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The integer error code reaches the adapter only inside this message, so the adapter sees
        // text, not the number.
        String msg = StringUtils.concat("Error code ", Integer.valueOf(errorCode));
        this.listenerAdapter.onAdFailure(msg);
    }

    @Override
    public void onAdLoaded() { this.listenerAdapter.onReceivedAd(); }
}
