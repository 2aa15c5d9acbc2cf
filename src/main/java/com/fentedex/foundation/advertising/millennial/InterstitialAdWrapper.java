/*
 * Owns one Millennial InterstitialAd for a placement, together with the Activity used to load and
 * show it. create sets the site id, runs shared setup, then builds the instance and applies user
 * targeting. Callers then attach a listener, call requestNewAd, and later call show, checking
 * expired as needed. SDK MMExceptions are rethrown as RuntimeException.
 */
package com.fentedex.foundation.advertising.millennial;

import android.app.Activity;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.StringUtils;

public class InterstitialAdWrapper {
    private final static Logger log = LoggerFactory.getLogger("MillennialInterstitialAdWrapper");
    private final Activity activity;
    private final InterstitialAd interstitialAds;

    private InterstitialAdWrapper(Activity _activity,
                                  String placementId, UserTargetingInformation userTargetingInformation) {
        activity = _activity;
        try {
            // A createInstance failure is wrapped in a RuntimeException, so construction aborts
            // instead of leaving the final field unset.
            interstitialAds = InterstitialAd.createInstance(placementId);
        } catch (MMException e) {
            throw new RuntimeException(e);
        }

        MillennialAdWrapper.configureUserTargetingInformation(userTargetingInformation, "MillennialLocationTest");
    }

    public static InterstitialAdWrapper create(Activity activity, String siteId, String placementId,
                                               UserTargetingInformation userTargetingInformation) {
        // The site id goes to the SDK helper before shared initialization runs and before the ad
        // instance is created.
        MillennialSdkHelper.setSiteId(siteId);
        MillennialAdWrapper.ensureInitialized();
        return new InterstitialAdWrapper(activity, placementId, userTargetingInformation);
    }

    public void requestNewAd() {
        // Passes null as the second argument to load. The outcome is reported through the listener
        // installed with setListener, so that listener should be set before this call.
        interstitialAds.load(activity, null);
    }

    /**
     * Falls back to the text "(unknown)" when the status has no description. For example, a null
     * description yields "Failed to receive interstitial ad with cause (unknown)".
     */
    public static String formatFailureMessage(InterstitialAd.InterstitialErrorStatus errorStatus) {
        String causeDescription = errorStatus.getDescription();
        return StringUtils.concat("Failed to receive interstitial ad with cause ",
                causeDescription == null ? "(unknown)" : causeDescription);
    }

    public void setListener(InterstitialAd.InterstitialListener listener) {
        interstitialAds.setListener(listener);
    }

    public void destroy() {
    }

    public boolean expired() {
        return interstitialAds.hasExpired();
    }

    public void show() {
        try {
            interstitialAds.show(activity);
        } catch (MMException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The modifier comes from a static on MillennialAdWrapper, not from this instance.
     */
    public String getSearchModifier() {
        return MillennialAdWrapper.getEffectiveSearchModifier();
    }
}
