// Stand-in for the Syrodex (Rubicon) SDK's RFMFastLane (the SDK needs its ad servers): only the members this project calls.
//
// No network traffic: preFetchAd() answers a moment later on the main looper with one bid, keyed
// "rpfl_<app id>" with the requested size as value (or onAdFailed, see RFMAdView.failNextLoad(String)).
package com.syrodex.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syrodex.util.RFMLog;

import java.util.HashMap;
import java.util.Map;

public class RFMFastLane {

    public interface RFMFastLaneAdListener {
        void onAdReceived(Map<String, String> bids);

        void onAdFailed(String errorMessage);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public RFMFastLane(Context context) {
    }

    /** A null request fails. */
    public void preFetchAd(final RFMAdRequest request, final RFMFastLaneAdListener listener) {
        String reason = RFMAdView.takeNextFailure();
        if (request == null && reason == null) {
            reason = "No ad request";
        }
        final String failure = reason;
        RFMLog.d("RFMFastLane", "adRequest", "preFetchAd " + request);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failure != null) {
                    listener.onAdFailed(failure);
                    return;
                }
                Map<String, String> bids = new HashMap<String, String>();
                bids.put("rpfl_" + request.getAppId(), request.getRFMAdWidth() + "x" + request.getRFMAdHeight());
                listener.onAdReceived(bids);
            }
        }, RFMAdView.LOAD_DELAY_MS);
    }
}
