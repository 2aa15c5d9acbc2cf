// Stand-in for the Syrodex (Rubicon) SDK's RFMAdRequest (the SDK needs its ad servers): only the members this project calls.
package com.syrodex.sdk;

import android.location.Location;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The parameters of one Rubicon ad request. */
public class RFMAdRequest {
    private String serverName;
    private String accountId;
    private String appId;
    private HashMap<String, String> targetingParams = new HashMap<String, String>();
    private Location location;
    private int adWidth = 320;
    private int adHeight = 50;
    private boolean interstitial;

    public RFMAdRequest() {
    }

    public void setRFMParams(String serverName, String accountId, String appId) {
        this.serverName = serverName;
        this.accountId = accountId;
        this.appId = appId;
    }

    /** A null map is stored as an empty one. */
    public void setTargetingParams(HashMap<String, String> targetingParams) {
        this.targetingParams = targetingParams == null ? new HashMap<String, String>() : targetingParams;
    }

    /** The targeting map itself, so callers may add entries. */
    public HashMap<String, String> getTargetingInfoHashMap() {
        return targetingParams;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean isLocationConfigured() {
        return location != null;
    }

    /** Ad size in dp, rounded to whole dp. 320x50 until set. */
    public void setAdDimensionParams(float width, float height) {
        this.adWidth = Math.round(width);
        this.adHeight = Math.round(height);
    }

    public int getRFMAdWidth() {
        return adWidth;
    }

    public int getRFMAdHeight() {
        return adHeight;
    }

    public void setRFMAdAsInterstitial(boolean interstitial) {
        this.interstitial = interstitial;
    }

    /** The request parameters for the advertising id: empty when there is none. */
    static List<Pair<String, String>> getAdvertisingInfoParams(String advertisingId) {
        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
        if (advertisingId != null && advertisingId.length() > 0) {
            params.add(new Pair<String, String>("adid", advertisingId));
        }
        return params;
    }

    String getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        return "RFMAdRequest[server=" + serverName + " account=" + accountId + " app=" + appId
                + " size=" + adWidth + "x" + adHeight + " interstitial=" + interstitial
                + " targeting=" + targetingParams + " location=" + (location != null) + "]";
    }
}
