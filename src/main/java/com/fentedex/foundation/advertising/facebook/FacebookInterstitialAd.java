/*
 * Wraps one Facebook SDK InterstitialAd for a single placement. Its instance methods each forward
 * to the wrapped ad: setListener attaches callbacks, requestNewAd starts a load, show displays it
 * and destroy releases it. The static create runs FacebookAdViewWrapper.ensureInitialized before
 * building the instance, which the public constructor does not do.
 */
package com.fentedex.foundation.advertising.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.util.StringUtils;

public class FacebookInterstitialAd {
    private final UserTargetingInformation userTargetingInformation;
    private final InterstitialAd interstitialAd;

    public FacebookInterstitialAd(Context context, String placementId, UserTargetingInformation userTargetingInformation) {
        this.userTargetingInformation = userTargetingInformation;
        // The SDK ad is created once here and kept for this wrapper's whole lifetime. Every later
        // call goes to this same object.
        interstitialAd = new InterstitialAd(context, placementId);
    }

    public void requestNewAd() {
        interstitialAd.loadAd();
    }

    public void setListener(InterstitialAdListener interstitialAdListener) {
        interstitialAd.setAdListener(interstitialAdListener);
    }

    /**
     * Static, so it needs only the SDK error. It joins a fixed failure text with the error's own
     * message through StringUtils.concat.
     */
    public static String formatFailureMessage(AdError adError) {
        return StringUtils.concat("Failed to receive interstitial ad, error message:", adError.getErrorMessage());
    }

    public void destroy() {
        interstitialAd.destroy();
    }

    public void show() {
        interstitialAd.show();
    }

    public String getSearchModifier() {
        return AdHelper.EMPTY;
    }

    /**
     * Runs the shared SDK setup first, then builds the wrapper with the activity as its context.
     */
    public static FacebookInterstitialAd create(Activity activity, String placementId, UserTargetingInformation userTargetingInformation) {
        FacebookAdViewWrapper.ensureInitialized();
        return new FacebookInterstitialAd(activity, placementId, userTargetingInformation);
    }
}
