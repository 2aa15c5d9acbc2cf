/*
 * Owns one AdMob AdView, forwards pause, resume, destroy and load to it, and turns user targeting
 * into AdMob requests: test devices always, location only when one exists for this provider, and
 * gender only when known.
 */
package com.fentedex.foundation.advertising.admob;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fentedex.foundation.advertising.provider.Gender;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.layout.Size;

public class AdMobAdWrapper {
    public static final String PROVIDER_NAME = "AdMob";

    private final UserTargetingInformation userTargetingInformation;
    private AdView adView;

    public AdMobAdWrapper(Context context, String adUnitId, Size availableSpaceDp, UserTargetingInformation userTargetingInformation) {
        // Converts the dp space into an AdSize by passing each dimension through Size.round, then
        // uses the AdSize constructor below.
        this(context, adUnitId, new AdSize(Size.round(availableSpaceDp.width), Size.round(availableSpaceDp.height)), userTargetingInformation);
    }

    public AdMobAdWrapper(Context context, String adUnitId, AdSize adSize, UserTargetingInformation userTargetingInformation) {
        this.userTargetingInformation = userTargetingInformation;

        // The unit id and size are set at construction, before any load; the AdMob SDK needs both
        // before loadAd.
        this.adView = new AdView(context);
        this.adView.setAdUnitId(adUnitId);
        this.adView.setAdSize(adSize);

        AdMediatorRegistry.getViewListener(this.adView);
    }

    public AdView getView() { return this.adView; }

    public void pause() {
        this.adView.pause();
    }

    public void resume() {
        this.adView.resume();
    }

    public void destroy() {
        this.adView.destroy();
    }

    /**
     * Builds a request from this wrapper's own targeting; AdMobAdUnit instead calls the overload
     * below with the mediation helper's request.
     */
    public void loadAd() {
        loadAd(createAdRequestBuilder(this.userTargetingInformation).build());
    }

    public void loadAd(AdRequest adRequest) {
        // Only API level 13 takes the wrapping path; on every other level, and for errors other
        // than NoClassDefFoundError, anything thrown by loadAd propagates unchanged.
        if(Build.VERSION.SDK_INT == 13) {
            // On API 13, a NoClassDefFoundError from loadAd() is rethrown as a RuntimeException
            try {
                this.adView.loadAd(adRequest);
            } catch (NoClassDefFoundError cnde) {
                throw new RuntimeException(cnde.toString());
            }
        } else {
            this.adView.loadAd(adRequest);
        }
    }


    /**
     * The targeting argument must not be null, as its gender is read unconditionally; test devices
     * are added before any targeting.
     */
    public static AdRequest.Builder createAdRequestBuilder(UserTargetingInformation userTargetingInformation) {
        AdRequest.Builder retVal = new AdRequest.Builder();

        AdMobConfiguration.initTestDevices(retVal);

        Location locationForProvider = AdHelper.getLocation(userTargetingInformation, PROVIDER_NAME);
        if (locationForProvider != null) {
            retVal.setLocation(locationForProvider);
        }

        Gender gender = userTargetingInformation.getGender();
        if (gender != Gender.UNKNOWN) {
            // Any known gender other than MALE maps to the female constant.
            retVal.setGender(gender == Gender.MALE ? AdRequest.GENDER_MALE : AdRequest.GENDER_FEMALE);
        }

        return retVal;
    }

    public String getSearchModifier() {
        // Passes two flags to AdHelper.describeTargeting: whether a location exists for the AdMob
        // provider, and whether the gender is known.
        return AdHelper.describeTargeting(this.userTargetingInformation.getLocationForProvider(PROVIDER_NAME) != null, this.userTargetingInformation.getGender() != Gender.UNKNOWN);
    }
}
