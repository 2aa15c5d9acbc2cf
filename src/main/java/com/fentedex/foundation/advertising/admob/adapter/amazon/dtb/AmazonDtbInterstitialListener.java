/*
 * Handles the Amazon DTB response for an interstitial bid request, following the banner listener's
 * pattern without reading any ad size. When a successful response holds at least one ad, it
 * registers a keywords object and a MopubInterstitialActivator with the InterstitialBidCoordinator
 * under the name "amazon_interstitial", together with the stored lifespan. Every outcome,
 * including a stored bid, is reported through onAdFailure with an "HBT: " prefix.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.fentedex.foundation.advertising.provider.InterstitialAdListenerBase;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.StringUtils;

public class AmazonDtbInterstitialListener extends InterstitialAdListenerBase implements DTBAdCallback {
    static final Logger log = LoggerFactory.getLogger("AmazonDTBInterstitialAdListenerAdapter");

    final UserTargetingInformation userTargetingInformation;
    final RequestFactory mediatedAdHelperFactory;
    final InterstitialBidCoordinator bidCoordinator;
    /**
     * Forwarded unchanged to registerInterstitialBid as the bid's lifespan.
     */
    private final double bidLifespanSeconds;

    public AmazonDtbInterstitialListener(InterstitialBidCoordinator bidCoordinator,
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
        // The reported text is "HBT: " followed by the error code, " - " and the SDK message.
        onAdFailure("HBT: " + formatFailureMessage(adError));
    }

    private static String formatFailureMessage(AdError adError) {
        return StringUtils.concat(adError.getCode().toString(), " - ", adError.getMessage());
    }

    @Override
    // Called when the DTB SDK has successfully retrieved bid(s).
    public void onSuccess(DTBAdResponse dtbAdResponse) {
        // Only a non-zero ad count is checked here; unlike the banner path, no size is taken from
        // the response.
        if( dtbAdResponse.getAdCount() > 0 ) {
            bidCoordinator.registerInterstitialBid(
                    "amazon_interstitial",
                    new DtbInterstitialKeywords(this, log, dtbAdResponse),
                    new MopubInterstitialActivator(this),
                    bidLifespanSeconds);

            // Logs the coordinator's active ad unit and the response's MoPub keywords after
            // registration.
            log.debug("Succeeded to get bid data for mopub: interstitial ad unit %s, keywords %s", bidCoordinator.getActiveAdUnit(), dtbAdResponse.getMoPubKeywords());
            // The bid is stored, yet failure is reported because this listener never delivers an
            // interstitial itself.
            onAdFailure("HBT: No ad expected (bid received).");
            return;
        }

        // Reached when a success callback carries zero ads.
        onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
    }
}
