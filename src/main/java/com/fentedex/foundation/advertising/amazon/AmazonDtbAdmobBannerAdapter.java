/*
 * Lets AdMob mediation fetch an Amazon header-bidding banner: sizes are chosen as in the plain
 * Amazon banner adapter, but the request builds the banner with the bid coordinator, the
 * mediated-ad helper factory and a lifespan from the JSON, then hands it to the coordinator under
 * the key amazon_banner together with the wait flag and the bid_timeout value.
 */
package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonDtbConfiguration;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonDtbAdmobBannerAdapter extends AdMobBannerAdapter {
    private static final Logger log = LoggerFactory.getLogger("AmazonDTBAdmobAdapter");
    public static final Size[] CANDIDATE_SIZES = {ADSIZE_600x90, ADSIZE_320x50};

    public AmazonDtbAdmobBannerAdapter() {
        super(log);
    }

    @Override
    protected Size[] getCandidateSizes(JSONObject adInfo) {
        return CANDIDATE_SIZES;
    }

    @Override
    protected Size selectBestSize(Size bannerSize, Size[] candidateSizes) {
        return AmazonBannerConfiguration.selectBestSize(bannerSize, candidateSizes);
    }

    @Override
    protected Size getDefaultSize() {
        return ADSIZE_320x50;
    }

    @Override
    protected AdListener2 createBannerAdRequest(Activity activity, Size bannerSize, JSONObject adInfo,
                                                Size expectedSize) throws JSONException {
        // slot and app are required, so getString throws JSONException before anything is built if
        // either is missing, while an absent lifespan or bid_timeout becomes NaN.
        final String slotId = adInfo.getString("slot");
        final String appId = adInfo.getString("app");
        double lifespan = adInfo.optDouble("lifespan");
        double timeoutMillis = adInfo.optDouble("bid_timeout");
        BannerBidCoordinator coordinator = this.getBidCoordinator();
        AdListener2 bannerAd = com.fentedex.foundation.advertising.admob.adapter.amazon.dtb.AmazonBannerAdapter.create(
                activity, coordinator, bannerSize, appId, slotId,
                getUserTargetingInformation(), getMediatedAdHelperFactory(), lifespan);
        boolean wait = adInfo.optBoolean("wait");
        // Stored bid info is cleared just before the get-or-create call, and both calls use the
        // same literal key, so changing one without the other splits them apart.
        coordinator.removeBidInfo("amazon_banner");
        return coordinator.getOrCreateBidRequest("amazon_banner",
                bannerSize, bannerAd, wait, timeoutMillis);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        // The configuration type differs from the size rule above, which is borrowed from
        // AmazonBannerConfiguration.
        return AmazonDtbConfiguration.class;
    }
}
