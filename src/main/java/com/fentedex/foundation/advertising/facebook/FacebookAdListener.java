/*
 * Turns Facebook SDK ad callbacks into the events of ExpandableAdListenerBase, so that a load, a
 * failure or a click reaches the shared listener base. Impression logging is accepted but not
 * passed on.
 */
package com.fentedex.foundation.advertising.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class FacebookAdListener extends ExpandableAdListenerBase implements AdListener {
    private static final Logger log = LoggerFactory.getLogger("FacebookAdListenerAdapter");

    @Override
    public void onError(Ad ad, AdError adError) {
        log.debug("onError. Error: " + adError.getErrorCode() + " - " + adError.getErrorMessage());
        // The failure text comes from FacebookAdViewWrapper.formatFailureMessage, not from the
        // code and message logged just above.
        onAdFailure(FacebookAdViewWrapper.formatFailureMessage(adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        log.debug("onAdLoaded");
        onReceivedAd();
    }

    @Override
    public void onAdClicked(Ad ad) {
        log.debug("onAdClicked");
        // A click raises the click event first and then the expanded event.
        onAdClicked();
        onAdExpanded();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
