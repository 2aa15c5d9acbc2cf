/*
 * Specialises BidCoordinator for interstitials, which have no size: every bid is registered and
 * looked up at 0 by 0. createAdRequest decides per tag whether the caller builds its ad at once or
 * gets a delegating request while bids for that tag are still pending.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.InterstitialAdListenerAggregate;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.Factory;
import com.fentedex.foundation.android.advertising.adcache.NoOpInterstitialAd;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import java.util.Collection;

public class InterstitialBidCoordinator extends BidCoordinator<InterstitialAd, AdRequestListener, AdLifecycleListener> {

    /**
     * Shared by all instances and built lazily on first use, so every default request is the same
     * object, bound to the coordinator that first asked.
     */
    private static NoOpInterstitialAd cachedDefaultAdSize;
    private static final Logger log = LoggerFactory.getLogger("InterstitialBidCoordinator");

    public InterstitialBidCoordinator(ActionScheduler config) {
        super(log, config);
    }

    public InterstitialAd createAdRequest(String tag, Factory factory) {
        InterstitialAd request;
        // The tag string doubles as the wait option, so "all" or a comma-separated list of tags
        // also works here.
        if (isWaitComplete(tag)) {
            log.debug("Create ad request (wait complete for option %s)", tag);
            request = (InterstitialAd) factory.create();
        } else {
            log.debug("Create ad request cacheable (wait option %s)", tag);
            request = new DelegatingShowableRequest(this, tag, factory);
        }
        return request;
    }

    @Override
    protected InterstitialAd createDefaultRequest() {
        if (cachedDefaultAdSize == null) {
            cachedDefaultAdSize = new InterstitialAdRequest(this);
        }
        return cachedDefaultAdSize;
    }

    protected int getDefaultTimeout() {
        // 120 seconds; used for cached bids registered with a zero timeout.
        return 120000;
    }

    public InterstitialAd getOrCreateRequest(String tag, InterstitialAd adRequest, boolean skipExistingCache, double timeoutSeconds) {
        // Size.ZERO makes the cached-bid size check compare against 0 by 0, matching
        // registerInterstitialBid.
        return getOrCreateBidRequest(tag, Size.ZERO, adRequest, skipExistingCache, timeoutSeconds);
    }

    public void registerInterstitialBid(String tag, CachedContent request, AdRequestFactory requestFactory, double timeoutSeconds) {
        registerBidInfo(tag, 0, 0, request, requestFactory, timeoutSeconds);
    }

    public Collection<CachedContent> getAllBids() {
        return getBidsForSize(Size.ZERO);
    }

    @Override
    protected AdLifecycleListener mergeListeners(AdLifecycleListener existingListener, AdLifecycleListener listener) {
        return InterstitialAdListenerAggregate.add(existingListener, listener);
    }

    @Override
    protected AbstractBidRequest createBidRequest(String tag, InterstitialAd adRequest, int timeoutMillis) {
        // The timeout arrives already converted, and is 1000 ms when zero seconds were given.
        return new InterstitialTimedRequest(this, tag, adRequest, timeoutMillis);
    }
}
