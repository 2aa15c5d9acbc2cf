// Stand-in for the MoPub SDK's CustomEventInterstitial (the SDK needs its ad servers): only the members this project uses.
package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

/**
 * Base of a mediated MoPub interstitial. This stand-in never picks a custom event on its own;
 * MoPubInterstitial fills its loads itself.
 */
public abstract class CustomEventInterstitial {

    public interface CustomEventInterstitialListener {
        void onInterstitialLoaded();

        void onInterstitialFailed(MoPubErrorCode errorCode);

        void onInterstitialShown();

        void onInterstitialDismissed();
    }

    protected abstract void loadInterstitial(Context context,
                                             CustomEventInterstitialListener customEventInterstitialListener,
                                             Map<String, Object> localExtras,
                                             Map<String, String> serverExtras);

    protected abstract void showInterstitial();

    protected abstract void onInvalidate();
}
