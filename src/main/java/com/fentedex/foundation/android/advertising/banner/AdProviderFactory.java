/*
 * Builds interstitial ad units for an InterstitialAdController. The constructor creates one
 * ExecutionContextScheduler from the owner's purchaseListener and one InterstitialBidCoordinator
 * over that scheduler. Every unit from create shares both objects and is built by the owner's
 * adProvider from the owner's activity and targeting info.
 */
package com.fentedex.foundation.android.advertising.banner;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdUnitFactory;
import com.fentedex.foundation.advertising.provider.BaseInterstitialAdUnit;
import com.fentedex.foundation.android.advertising.adapter.ExecutionContextScheduler;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;

class AdProviderFactory implements AdUnitFactory{
    final InterstitialAdController owner;
    ActionScheduler config;
    InterstitialBidCoordinator adapter;

    AdProviderFactory(InterstitialAdController owner){
        this.owner = owner;
        config = new ExecutionContextScheduler(owner.purchaseListener);
        adapter = new InterstitialBidCoordinator(config);
    }

    @Override
    public BaseInterstitialAdUnit create() {
        // The owner's fields are read on every call, so later units pick up any change to its
        // provider, activity or targeting.
        BaseInterstitialAdUnit adUnit = owner.adProvider.createProvider(owner.activity, config, owner.userTargetingInformation, adapter);
        // Each new unit reports status to the owner's shared listener.
        adUnit.setAdStatusListener(owner.statusListener);
        return adUnit;
    }
}
