package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;

import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.StringUtils;

/**
 * Owns one AdMarvelInterstitialAds bound to the activity given at creation. A received ad is shown
 * only on an explicit show() call.
 */
public class AdMarvelInterstitialAdWrapper {
    private static final Logger log = LoggerFactory.getLogger("AdMarvelInterstitialAdWrapper");

    /**
     * show() displays only while this is non-null. Neither field is assigned in this class.
     */
    AdMarvelAd receivedAdMarvelAd;
    AdMarvelUtils.SDKAdNetwork receivedSdkAdNetwork;

    /**
     * The listener that is informed on any ad happenings.
     */
    AdMarvelInterstitialAds.AdMarvelInterstitialAdListener innerListener;
    private final UserTargetingInformation userTargetingInformation;

    /**
     * This is the object that is the bridge to the AdMarvel library
     */
    private final AdMarvelInterstitialAds adMarvelInterstitialAds;

    private final Activity activity;
    private final String partnerId;
    private final String siteId;

    /**
     * Construct a new interstitial wrapper.
     * @param activity the calling activity
     */
    private AdMarvelInterstitialAdWrapper(Activity activity, String partnerId, String siteId,
                                          UserTargetingInformation userTargetingInformation) {
        this.activity = activity;
        adMarvelInterstitialAds = new AdMarvelInterstitialAds(activity);
        this.partnerId = partnerId;
        this.siteId = siteId;
        this.userTargetingInformation = userTargetingInformation;

        // The SDK listener is fixed here for the wrapper's lifetime. Callers swap innerListener
        // through setListener rather than replacing this one.
        adMarvelInterstitialAds.setListener(new InterstitialListenerForwarder(this));
    }

    /**
     * Create a new interstitial wrapper, initializing the AdMarvel SDK if needed.
     * @param activity the calling activity
     */
    public static AdMarvelInterstitialAdWrapper create(Activity activity, String partnerId, String siteId,
                                                       UserTargetingInformation userTargetingInformation) {

        // The SDK must be initialized before the constructor builds AdMarvelInterstitialAds. The
        // static flag makes repeat calls no-ops.
        AdMarvelAdView.ensureInitialized(activity);

        return new AdMarvelInterstitialAdWrapper(activity, partnerId, siteId, userTargetingInformation);
    }

    public void requestNewAd() {
        // Parameters are rebuilt on every request, so the current location and gender are sent.
        adMarvelInterstitialAds.requestNewInterstitialAd(activity,
                AdMarvelAdView.createRequestParams(userTargetingInformation), partnerId, siteId);
    }

    /**
     * Either argument may be null and is shown as "(unknown)". For example, a null network gives
     * "For (unknown) with cause " followed by the reason.
     */
    public static String formatFailureMessage(AdMarvelUtils.SDKAdNetwork adNetwork, AdMarvelUtils.ErrorReason reason) {
        return
                StringUtils.concat("For ",
                        adNetwork == null ? "(unknown)" : adNetwork.toString(),
                        " with cause ",
                        reason == null ? "(unknown)" : reason.toString());
    }

    /**
     * Set the listener to receive notification of changes.
     * @param listener the listener who will receive the notification of changes
     */
    public void setListener(AdMarvelInterstitialAds.AdMarvelInterstitialAdListener listener) {
        // Replaces any earlier listener; only one is held.
        this.innerListener = listener;
    }

    /**
     * Clean up the view. The caller is responsible for removing the view from the parent.
     */
    public void cleanup() {
        // Intentionally empty.
    }

    public void show() {
        // Only display when an interstitial has actually been received.
        if (receivedAdMarvelAd != null) {
            log.debug("Displaying AdMarvel ad from %s", receivedSdkAdNetwork);
            // The network is passed back together with the ad it delivered.
            adMarvelInterstitialAds.displayInterstitial(activity, receivedSdkAdNetwork, receivedAdMarvelAd);
        } else {
            log.warn("Received 'show' call but no interstitial was received.");
        }
    }

    public String getSearchModifier() {
        return AdMarvelAdView.getSearchModifier(userTargetingInformation);
    }
}
