/*
 * Factory the banner adapter hands to the bid coordinator: create asks that same coordinator for
 * its ad request for the stored activity and casts the result to AdListener2, which fails with
 * ClassCastException for any other type.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;

import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.ProviderFactory;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;

class BidActivityCreator implements ProviderFactory {
    final BidActivationAdmobBannerAdapter adapter;
    final BannerBidCoordinator bidCoordinator;
    final Activity activity;

    BidActivityCreator(BidActivationAdmobBannerAdapter adapter, BannerBidCoordinator bidCoordinator, Activity activity) {
        this.adapter = adapter;
        this.bidCoordinator = bidCoordinator;
        this.activity = activity;
    }

    @Override
    public AdListener2 create() {
        return (AdListener2)this.bidCoordinator.getAdRequest(this.activity);
    }
}
