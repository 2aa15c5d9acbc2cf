/*
 * Prefetches one Rubicon FastLane ad request through an RFMFastLane that all instances share
 * through static fields. The constructor initializes the Rubicon view layer and replaces the
 * FastLane when a different activity is passed. loadAd marks the request as current before it
 * prefetches.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;
import com.fentedex.foundation.advertising.rubicon.RubiconAdView;

public class RubiconFastLaneLoader2 {
    private final RFMAdRequest rfmAdRequest;

    private static Activity initializedActivity;
    private static RFMFastLane rfmFastLane;
    public RubiconFastLaneLoader2(Activity foregroundActivity,
                                 RFMAdRequest rfmAdRequest) {
        RubiconAdView.ensureInitialized();
        this.rfmAdRequest = rfmAdRequest;

        // One FastLane instance is shared until the activity changes
        if(foregroundActivity != initializedActivity) {
            rfmFastLane = new RFMFastLane(foregroundActivity);
            initializedActivity = foregroundActivity;
        }
    }

    public void loadAd(BannerAdListenerAdapter listener) {
        // The request is registered as current first, so it is in place before the prefetch starts
        // and reports to the listener.
        RubiconAdView.setCurrentFastlaneAdRequest(rfmAdRequest);
        rfmFastLane.preFetchAd(rfmAdRequest, listener);
    }

    public String getSearchModifier() {
        return RubiconAdView.getSearchModifier(rfmAdRequest);
    }

    public void destroy() {
        /* no-op */
    }
}
