/*
 * Builds an interstitial ad request from a JSON parameter object through the interstitial bid
 * coordinator. In order, it optionally activates a unit, registers the comma-separated tags as
 * pending, and then asks the coordinator for a request that carries a BidAdCreator bound to this
 * adapter and the activity.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobInterstitialAdapter;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobInterstitialAdapter extends AdMobInterstitialAdapter {

    private static final Logger log = LoggerFactory.getLogger("BidActivationAdmobInterstitialAdapter");

    public BidActivationAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    protected InterstitialAd createInterstitialAdRequest(Activity activity, JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when "tags" is absent, and that exception propagates to
        // the caller.
        String tagString = jsonObject.getString("tags");
        // Read only so that a missing price fails the request.
        double price = jsonObject.getDouble("price");
        // optBoolean yields false when "top" is absent, so mopub_id is then not required.
        boolean top = jsonObject.optBoolean("top");

        // The cast throws ClassCastException if the inherited coordinator is not an
        // InterstitialBidCoordinator.
        InterstitialBidCoordinator bidCoordinator = (InterstitialBidCoordinator) getBidCoordinator();
        if(top) {
            String mopubId = jsonObject.getString("mopub_id");
            bidCoordinator.activateAdUnit(mopubId);
        }

        // split drops trailing empty parts but keeps inner ones. For example, "a, b," gives "a"
        // and "b", while "a,,b" also adds an empty tag.
        for(String tagPart : tagString.split(",")) {
            tagPart = tagPart.trim();
            bidCoordinator.addPendingTag(tagPart);
        }

        // optString passes an empty string when "wait" is absent.
        InterstitialAd adRequest = bidCoordinator.createAdRequest(jsonObject.optString("wait"), new BidAdCreator(this, bidCoordinator, activity));

        return adRequest;
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerConfiguration.class;
    }
}
