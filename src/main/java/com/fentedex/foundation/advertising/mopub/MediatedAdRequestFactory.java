/*
 * Defers building a MoPub interstitial: it keeps the adapter, activity and ad unit id, and each
 * create() call builds a new InterstitialAd through MoPubAdFacade, reading the bid coordinator,
 * targeting and helper factory from the adapter at that moment.
 */
package com.fentedex.foundation.advertising.mopub;

import android.app.Activity;

import com.fentedex.foundation.android.advertising.adcache.Factory;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;

class MediatedAdRequestFactory implements Factory<InterstitialAd> {
    final MoPubInterstitialAdapter adapter;
    final Activity activity;
    final String adUnitId;

    MediatedAdRequestFactory(MoPubInterstitialAdapter adapter, Activity activity, String adUnitId) {
        this.adapter = adapter;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public InterstitialAd create() {
        // The cast throws ClassCastException if the adapter's coordinator is not an
        // InterstitialBidCoordinator.
        return MoPubAdFacade.create(activity,
                (InterstitialBidCoordinator) adapter.getBidCoordinator(),
                adUnitId,
                adapter.getUserTargetingInformation(),
                adapter.getMediatedAdHelperFactory());
    }
}
