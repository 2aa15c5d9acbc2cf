/*
 * Banner adapter driven by a bid description in JSON. It picks candidate banner sizes from which
 * size-keyed ids the JSON holds. When asked for a request, it activates the named ad unit if the
 * bid is top of stack and queues the bid's tags on the banner bid coordinator. It then has the
 * coordinator build the request, passing a factory that later fetches the coordinator's request
 * for the activity.
 */
package com.fentedex.foundation.advertising.admob;

import android.app.Activity;

import com.fentedex.foundation.advertising.admob.mediation.AdMobBannerAdapter;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobBannerAdapter extends AdMobBannerAdapter {
    static final String MOPUB_JS_TAG_AD_UNIT_ID_KEY = "mopub_id";
    static final String PRICE_KEY = "price";
    static final String TAGS_KEY = "tags";
    static final String TOP_OF_STACK_KEY = "top";
    private static final Logger log = LoggerFactory.getLogger("BidActivationAdmobAdapter");

    // Sizes the mediation partners can support.
    public static final Size[] CANDIDATE_SIZES_SMALL = new Size[] { ADSIZE_320x50 };
    public static final Size[] CANDIDATE_SIZES_LARGE = new Size[] { ADSIZE_728x90 };
    public static final Size[] CANDIDATE_SIZES_ALL = new Size[] { ADSIZE_728x90, ADSIZE_320x50 };


    public BidActivationAdmobBannerAdapter() {
        super(log);
    }

    @Override
    protected Size[] getCandidateSizes(JSONObject obj) {
        Size[] candidateSizes;
        // Only id728x90 brings in the large size: both keys give 728x90 then 320x50, id728x90
        // alone gives 728x90, and anything else, even an empty object, gives 320x50.
        if (obj.has("id728x90")) {
            if (obj.has("id320x50")) {
                candidateSizes = CANDIDATE_SIZES_ALL;
            } else {
                candidateSizes = CANDIDATE_SIZES_LARGE;
            }
        } else {
            candidateSizes = CANDIDATE_SIZES_SMALL;
        }
        return candidateSizes;
    }

    @Override
    protected AdListener2 createBannerAdRequest(Activity activity, Size localAdSize, JSONObject obj, Size maxSize) throws JSONException {
        // tags and price are required and throw JSONException when missing or not convertible; top
        // is optional and defaults to false.
        String tags = obj.getString(TAGS_KEY); // Comma-separated list of tags

        double bidPrice = obj.getDouble(PRICE_KEY);
        boolean isActivationAd = obj.optBoolean(TOP_OF_STACK_KEY);
        BannerBidCoordinator bidCoordinator = getBidCoordinator();

        if (isActivationAd) {
            // mopub_id is required only for a top-of-stack bid.
            String activationId = obj.getString(MOPUB_JS_TAG_AD_UNIT_ID_KEY);
            bidCoordinator.activateAdUnit(activationId);
        }

        // Tags are split on commas and trimmed, so "a, b" queues "a" and "b"; an empty tags string
        // queues one empty tag.
        String[] providerRefreshTags = tags.split(",");
        for (String providerRefreshTag : providerRefreshTags) {
            bidCoordinator.addPendingTag(providerRefreshTag.trim());
        }

        // Pass along the wait value to the provider.
        String waitString = obj.optString("wait");
        AdListener2 adListener = bidCoordinator.createAdRequest(waitString, new BidActivityCreator(this, bidCoordinator, activity));
        return adListener;
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerConfiguration.class;
    }
}
