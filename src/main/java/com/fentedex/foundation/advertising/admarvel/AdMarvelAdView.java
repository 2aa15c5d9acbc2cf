/*
 * A view built on the AdMarvel SDK's view that keeps the partner id, site id and targeting
 * information for its requests. It turns off animations and click-free expansion when built.
 * create first makes sure the SDK is initialised, guarded by a static flag, and only then builds
 * the view. requestNewAd turns the targeting information into extra parameters (app version, a
 * rounded location, gender) and passes them with the two ids to the SDK. The static parameter and
 * search-modifier helpers are also called by the interstitial wrapper, so banner and interstitial
 * requests carry the same targeting.
 */
package com.fentedex.foundation.advertising.admarvel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.fentedex.foundation.advertising.location.Location2;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.provider.Gender;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Wrapper around an AdMarvel AdView that cleans up our public API a bit.
 */
@SuppressLint("ViewConstructor")
public class AdMarvelAdView extends AdMarvelView {

    /**
     * Shared by every instance and set after the first SDK initialisation, so later create calls
     * skip it.
     */
    private static boolean initialized;
    private final String partnerId;
    private final String siteId;
    private final UserTargetingInformation userTargetingInformation;

    /**
     * Key for looking up the location in the targeting information; createRequestParams and
     * getSearchModifier both use it, so the search modifier reports a location only when a request
     * would carry one.
     */
    public static final String PROVIDER_NAME = "AdMarvelLocationTest";

    private AdMarvelAdView(Context context, String partnerId, String siteId,
                           UserTargetingInformation userTargetingInformation) {
        super(context);

        this.partnerId = partnerId;
        this.siteId = siteId;
        this.userTargetingInformation = userTargetingInformation;

        // Disable animations
        this.setDisableAnimation(true);

        // Ads may not expand or open unless the user clicks them.
        this.allowAdsToExpandOrOpenWithoutClick(false);
    }

    /**
     * Create an AdMarvel AdView instance given certain configuration information
     * @param activity the calling activity
     * @param partnerId the AdMarvel partner identifier
     * @param siteId the AdMarvel site identifier
     * @param userTargetingInformation the things we know about the user
     */
    public static AdMarvelAdView create(Activity activity, String partnerId, String siteId,
                                        UserTargetingInformation userTargetingInformation) {
        // The SDK is initialised before the view's constructor runs.
        AdMarvelAdView.ensureInitialized(activity);

        return new AdMarvelAdView(activity, partnerId, siteId, userTargetingInformation);
    }

    public void requestNewAd() {
        // The parameters are rebuilt from the targeting getters on every request, not cached.
        requestNewAd(createRequestParams(userTargetingInformation), partnerId, siteId);
    }

    public static String formatFailureMessage(AdMarvelUtils.ErrorReason errorReason) {
        // For example, a reason whose toString is "NO_AD_FOUND" gives "Failed to receive ad with
        // cause NO_AD_FOUND".
        return StringUtils.concat("Failed to receive ad with cause ", errorReason.toString());
    }

    public String getSearchModifier() {
        return getSearchModifier(userTargetingInformation);
    }

    public static Map<String, Object> createRequestParams(UserTargetingInformation userTargetingInformation) {
        Map<String, Object> extraParameters = new HashMap<>();

        // Sent with every request, whatever targeting is known.
        extraParameters.put("APP_VERSION", BaseApplication.getInstance().getVersionName());

        Location2 location = userTargetingInformation.getLocationForProvider(PROVIDER_NAME);
        // Only added when a location exists for the key; for example 40.71278, -74.00597 becomes
        // "40.7128,-74.0060", and Locale.US keeps the decimal point a dot.
        if (location != null) {
            // Latitude and longitude to four decimal places.
            extraParameters.put("GEOLOCATION", String.format(
                    Locale.US, "%.4f,%.4f", location.getLatitude(), location.getLongitude()));
        }

        Gender gender = userTargetingInformation.getGender();

        // Unknown gender is left out; MALE is sent as "m" and any other known value as "f".
        if (gender != Gender.UNKNOWN) {
            extraParameters.put("GENDER", gender == Gender.MALE ? "m" : "f");
        }

        return extraParameters;
    }

    public static void ensureInitialized(Activity activity) {
        // Initialize the AdMarvel SDK only once.
        if (!AdMarvelAdView.initialized) {
            AdMarvelUtils.initialize(activity, null);
            AdMarvelAdView.initialized = true;
        }
    }

    public static String getSearchModifier(UserTargetingInformation userTargetingInformation) {
        // Uses the same two checks as createRequestParams, so the description matches what a
        // request actually sends.
        return AdHelper.describeTargeting(
                userTargetingInformation.getLocationForProvider(PROVIDER_NAME) != null,
                userTargetingInformation.getGender() != Gender.UNKNOWN);
    }
}
