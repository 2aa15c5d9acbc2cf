// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK needs its ad servers): only the members this project calls.
//
// Test hook: AdRequest.failNextLoad(int errorCode) makes the next AdView.loadAd or InterstitialAd.loadAd
// (whichever comes first) answer onAdFailedToLoad(errorCode) instead of a fill. It applies once.
// Test hook: AdRequest.mediateNextLoad(className, label, serverParameter) makes the next load go to a custom
// event, as AdMob's mediation does: the class is created by name and handed the label, the server parameter
// and the request's keywords. It applies once.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Targeting for one ad load. Built with AdRequest.Builder; nothing here leaves the device.
 */
public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    /** -1 when no failure is pending. */
    private static int pendingFailureCode = -1;
    /** Class name, label and server parameter of the custom event for the next load, or null. */
    private static String[] pendingMediation;

    private final Set<String> keywords;
    private final List<String> testDevices;
    private final Location location;
    private final int gender;

    private AdRequest(Builder builder) {
        this.keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(builder.testDevices));
        this.location = builder.location;
        this.gender = builder.gender;
    }

    /**
     * Test hook: the next load (banner or interstitial) fails with the given error code, e.g.
     * ERROR_CODE_NO_FILL.
     */
    public static synchronized void failNextLoad(int errorCode) {
        pendingFailureCode = errorCode;
    }

    /** Returns the pending error code and clears it, or -1 when the load should fill. */
    static synchronized int takePendingFailure() {
        int code = pendingFailureCode;
        pendingFailureCode = -1;
        return code;
    }

    /**
     * Test hook: the next load (banner or interstitial) is served by the custom event of the given class.
     */
    public static synchronized void mediateNextLoad(String className, String label, String serverParameter) {
        pendingMediation = new String[] {className, label, serverParameter};
    }

    /** Returns the pending custom event (class name, label, server parameter) and clears it, or null. */
    static synchronized String[] takePendingMediation() {
        String[] mediation = pendingMediation;
        pendingMediation = null;
        return mediation;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    @Override
    public String toString() {
        return "AdRequest{keywords=" + keywords + ", testDevices=" + testDevices.size()
                + ", location=" + (location != null) + ", gender=" + gender + "}";
    }

    public static final class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();
        private final List<String> testDevices = new ArrayList<>();
        private Location location;
        private int gender;

        public Builder() {
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
