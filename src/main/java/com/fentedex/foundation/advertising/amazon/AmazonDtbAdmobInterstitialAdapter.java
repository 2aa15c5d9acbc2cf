/*
 * Lets AdMob mediation fetch an Amazon header-bidding interstitial: it reads slot, app, lifespan
 * and bid_timeout from the ad JSON, builds an AmazonInterstitialAd bound to the bid coordinator,
 * clears the coordinator's stored bid info under amazon_interstitial, then gets or creates the
 * request under that same key with the wait flag and timeout.
 */
package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.adapter.amazon.dtb.AmazonInterstitialAd;
import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonDtbConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonDtbAdmobInterstitialAdapter extends AdMobInterstitialAdapter {
    private static final Logger log = LoggerFactory.getLogger("AmazonDTBAdmobInterstitialAdapter");

    public AmazonDtbAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    protected InterstitialAd createInterstitialAdRequest(Activity activity, JSONObject adInfo) throws JSONException {
        // A missing slot or app throws JSONException before the coordinator is touched; a missing
        // lifespan or bid_timeout gives NaN, and a missing wait gives false.
        final String slotId = adInfo.getString("slot");
        final String appId = adInfo.getString("app");
        double lifespan = adInfo.optDouble("lifespan");
        double timeoutMillis = adInfo.optDouble("bid_timeout");
        // The cast throws ClassCastException if the base class supplies a coordinator of another
        // type.
        InterstitialBidCoordinator coordinator = (InterstitialBidCoordinator) this.getBidCoordinator();
        InterstitialAd interstitialAdRequest = AmazonInterstitialAd.create(
                activity, coordinator, appId, slotId, getUserTargetingInformation(),
                getMediatedAdHelperFactory(), lifespan);
        boolean wait = adInfo.optBoolean("wait");
        coordinator.removeBidInfo("amazon_interstitial");
        return coordinator.getOrCreateRequest("amazon_interstitial",
                interstitialAdRequest, wait, timeoutMillis);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return AmazonDtbConfiguration.class;
    }
}
