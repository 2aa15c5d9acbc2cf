/*
 * Owns one MoPubInterstitial and drives its loads: each load resets the keywords to the user
 * targeting keywords, lets each interstitial bid helper from the coordinator append its keywords
 * and register in the local extras, then starts the MoPub load. The interstitial's listener is an
 * InterstitialListenerForwarder given this wrapper, and the listener fields are package-private so
 * other classes in the package can read them.
 */
package com.fentedex.foundation.advertising.mopub;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.headerbidding.CachedContent;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;

import java.util.Collection;
import java.util.Map;

/**
 * Wraps a {@link MoPubInterstitial} and applies the bid configuration helpers when loading it.
 */
@SuppressLint("ViewConstructor")
public class MoPubInterstitialWrapper {
    private static final String PROVIDER_NAME = "MoPub_interstitial";
    private final InterstitialBidCoordinator bidCoordinator;
    private MoPubInterstitial moPubInterstitial;
    private final String userTargetingKeywords;

    boolean withBid;
    MoPubInterstitial.InterstitialAdListener internalBannerAdListener;
    MoPubInterstitial.InterstitialAdListener externalBannerAdListener;

    public MoPubInterstitialWrapper(Activity activity, InterstitialBidCoordinator bidCoordinator,
                                    String adUnitId, UserTargetingInformation userTargetingInformation) {

        this.bidCoordinator = bidCoordinator;
        this.moPubInterstitial = new MoPubInterstitial(activity, adUnitId);
        // Formatted once here and reused on every load and by getSearchModifier.
        this.userTargetingKeywords = BiddingMoPubBannerView.formatKeywords(userTargetingInformation);

        moPubInterstitial.setInterstitialAdListener(new InterstitialListenerForwarder(this));
    }

    public void destroy() {
        moPubInterstitial.destroy();
    }

    public void load() {
        // Setting the keywords first drops bid keywords appended by an earlier load, since each
        // helper appends to whatever keywords are already set.
        moPubInterstitial.setKeywords(userTargetingKeywords);
        // Let each interstitial bid helper add its keywords and extras.
        Collection<CachedContent> bids = bidCoordinator.getAllBids();
        this.withBid = false;
        for (CachedContent request : bids) {
            // Only interstitial helpers touch the ad, and withBid turns true only if one does; it
            // is reset at the start of each load.
            if (request instanceof AbstractMoPubInterstitialBidHelper) {
                ((AbstractMoPubInterstitialBidHelper) request).configureMoPubView(moPubInterstitial);
                this.withBid = true;
            }
        }
        // Replaced on each load and given all bids, not only the interstitial helpers that were
        // applied.
        internalBannerAdListener = new MoPubInterstitialBidListener(this, bids);
        moPubInterstitial.load();
    }

    public void setMediatedAdHelperFactory(RequestFactory factory) {
        // Puts the factory under "ad_helper" while keeping any other extras, such as registered
        // bid helpers.
        Map<String, Object> localExtras = moPubInterstitial.getLocalExtras();
        localExtras.put("ad_helper", factory);
        moPubInterstitial.setLocalExtras(localExtras);
    }

    public void setListener(MoPubInterstitialListenerAdapter adListener) {
        this.externalBannerAdListener = adListener;
    }

    public void show() {
        moPubInterstitial.show();
    }

    public String getSearchModifier() {
        // Whether a location is set on the interstitial is passed as a flag along with the
        // targeting keywords.
        return BiddingMoPubBannerView.getSearchModifier(moPubInterstitial.getLocation() != null, userTargetingKeywords);
    }
}
