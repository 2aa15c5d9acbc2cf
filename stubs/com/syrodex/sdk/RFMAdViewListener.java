// Stand-in for the Syrodex (Rubicon) SDK's RFMAdViewListener (the SDK needs its ad servers): the methods this project implements.
package com.syrodex.sdk;

public interface RFMAdViewListener {

    enum RFMAdViewEvent {
        FULL_SCREEN_AD_DISPLAYED
    }

    /** Called when a request starts, before any other callback of that request. */
    void onAdRequested(String adName, boolean uiPaused);

    void onAdReceived(RFMAdView view);

    void onAdFailed(RFMAdView view);

    void onAdStateChangeEvent(RFMAdView view, RFMAdViewEvent event);

    void onAdResized(RFMAdView view, int newWidth, int newHeight);

    void didDisplayAd(RFMAdView view);

    void didFailedToDisplayAd(RFMAdView view, String message);
}
