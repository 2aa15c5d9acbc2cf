/*
 * Interstitial counterpart of the banner factory: it keeps the interstitial bid coordinator and an
 * activity, and create returns that coordinator's ad request for the activity as an
 * InterstitialAd. No request is made at construction; the coordinator is asked only when create
 * runs.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;

import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.LoggerFactory;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;

class BidAdCreator implements LoggerFactory {
    final BidActivationAdmobInterstitialAdapter adapter;
    final InterstitialBidCoordinator bidCoordinator;
    final Activity activity;

    BidAdCreator(BidActivationAdmobInterstitialAdapter adapter, InterstitialBidCoordinator bidCoordinator, Activity activity) {
        this.adapter = adapter;
        this.bidCoordinator = bidCoordinator;
        this.activity = activity;
    }

    @Override
    public InterstitialAd create() {
        // Throws ClassCastException if the coordinator returns anything that is not a
        // InterstitialAd.
        return (InterstitialAd)this.bidCoordinator.getAdRequest(this.activity);
    }
}
