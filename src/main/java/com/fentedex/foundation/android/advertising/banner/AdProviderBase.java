/*
 * Base for ad providers. Subclasses must report whether they are enabled, and they may override
 * the interstitial unit, its AdMob unit id and the store used for market links. By default the
 * interstitial is an AdMobInterstitialAd built with admobAdUnitId(), and the store is a
 * GooglePlayStore.
 */
package com.fentedex.foundation.android.advertising.banner;

import android.content.Context;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.admob.AdMobInterstitialAd;
import com.fentedex.foundation.advertising.provider.BaseInterstitialAdUnit;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayStore;
import com.fentedex.foundation.android.market.MarketLinkProvider;

/**
 * Provides default implementation for supported details.
 */
public abstract class AdProviderBase {
    protected AdProviderBase(){
    }

    /**
     * Returns null unless overridden; createProvider passes this value unchanged to the AdMob
     * unit.
     */
    protected String admobAdUnitId(){
        return null;
    }

    protected BaseInterstitialAdUnit createProvider(Context applicationContext, ActionScheduler actionScheduler, UserTargetingInformation targetingInfo, InterstitialBidCoordinator adapter){
        return new AdMobInterstitialAd(applicationContext, actionScheduler, adapter, admobAdUnitId(), targetingInfo);
    }

    protected MarketLinkProvider createAppStore(){ return new GooglePlayStore(); }

    /**
     * Subclasses decide availability here; the base class does not check any unit id.
     */
    protected abstract boolean enabled();
}
