/*
 * Receives the result of an Amazon DTB banner bid request. When a successful response holds at
 * least one ad, it registers the first ad's size, a keywords object and an activation listener
 * with the BannerBidCoordinator under the name "amazon_banner". Every path then ends in
 * onAdFailure, because this listener only collects a bid and never delivers an ad itself. Errors
 * are reported as the SDK error code and message, prefixed with "HBT: ".
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.StringUtils;

class AmazonDtbBannerListener extends ExpandableAdListenerBase implements DTBAdCallback {
    static final Logger log = LoggerFactory.getLogger("AmazonDTBAdListenerAdapter");

    final UserTargetingInformation userTargetingInformation;
    final RequestFactory mediatedAdHelperFactory;
    final BannerBidCoordinator bidCoordinator;
    /**
     * Passed unchanged to registerBidInfo as the lifespan of the stored bid.
     */
    private final double bidLifespanSeconds;

    public AmazonDtbBannerListener(BannerBidCoordinator bidCoordinator,
                                   UserTargetingInformation userTargetingInformation,
                                   RequestFactory mediatedAdHelperFactory,
                                   double bidLifespanSeconds) {

        this.bidCoordinator = bidCoordinator;
        this.userTargetingInformation = userTargetingInformation;
        this.mediatedAdHelperFactory = mediatedAdHelperFactory;
        this.bidLifespanSeconds = bidLifespanSeconds;
    }

    @Override
    public void onFailure(AdError adError) {
        // There is no bid or a local error occurred.
        onAdFailure("HBT: " + formatFailureMessage(adError));
    }

    private static String formatFailureMessage(AdError adError) {
        // Produces text in the form code, " - ", message, with the code rendered through toString.
        return StringUtils.concat(adError.getCode().toString(), " - ", adError.getMessage());
    }

    @Override
    public void onSuccess(DTBAdResponse dtbAdResponse) {
        // A success callback that carries zero ads falls through to the failure report below.
        if( dtbAdResponse.getAdCount() > 0 ) {
            // Only the first ad's width and height are registered; any further ads in the response
            // are not read here.
            DTBAdSize adSize = dtbAdResponse.getDTBAds().get(0);

            bidCoordinator.registerBidInfo(
                    "amazon_banner",
                    adSize.getWidth(),
                    adSize.getHeight(),
                    new DtbBannerKeywords(this, log, dtbAdResponse),
                    new DtbActivationListener(this, adSize),
                    bidLifespanSeconds);

            log.debug("Succeeded to get bid data for mopub: ad unit %s, keywords %s", bidCoordinator.getActiveAdUnit(), dtbAdResponse.getMoPubKeywords());
            // The bid is now held by the coordinator, yet failure is reported because this
            // listener never supplies a banner of its own.
            onAdFailure("HBT: No ad expected (bid received).");
            return;
        }

        onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
    }
}
