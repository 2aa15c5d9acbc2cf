/*
 * Holds everything needed to build a MoPub banner request and builds it only when create is
 * called. That lets the bid coordinator decide when the request is actually made.
 */
package com.fentedex.foundation.advertising.mopub;

import android.app.Activity;

import com.fentedex.foundation.android.advertising.adcache.ProviderFactory;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.layout.Size;

class BannerAdCreator implements ProviderFactory {
    final MoPubAdmobAdapter adapter;
    final Activity activity;
    final String adUnitId;
    final Size adSizeDp;

    BannerAdCreator(final MoPubAdmobAdapter adapter,
                    final Activity activity,
                    final String adUnitId,
                    final Size adSizeDp) {
        this.adapter = adapter;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public AdListener2 create() {
        // Each call builds a new banner adapter. The bid coordinator, targeting data and helper
        // factory are read from the adapter at call time, not when this creator was built.
        return MoPubBannerAdAdapter.create(activity, adapter.getBidCoordinator(), this.adUnitId, adapter.getUserTargetingInformation(), this.adSizeDp, adapter.getMediatedAdHelperFactory());
    }
}
