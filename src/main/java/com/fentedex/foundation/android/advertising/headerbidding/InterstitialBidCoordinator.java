package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.advertising.provider.InterstitialAdListenerAggregate;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestHandle;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestHandleFactory;
import com.fentedex.foundation.android.advertising.mediation.cache.BaseAdRequestHandle;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import java.util.Collection;

/**
 * Interstitials have no size: bids are registered and matched at 0x0.
 */
public class InterstitialBidCoordinator extends BidCoordinator<AdRequestHandle, AdRequestListener, AdLifecycleListener> {

    /**
     * Static, so one default request, bound to whichever coordinator first created it, is shared
     * by all instances.
     */
    private static BaseAdRequestHandle cachedDefaultAdSize;
    private static final Logger log = LoggerFactory.getLogger("InterstitialBidCoordinator");

    public InterstitialBidCoordinator(ActionScheduler config) {
        super(log, config);
    }

    public AdRequestHandle createAdRequest(String tag, AdRequestHandleFactory factory) {
        AdRequestHandle request;
        // The tag doubles as the wait option: comma-separated tags or "all". If nothing is
        // pending, a plain request is created.
        if (isWaitComplete(tag)) {
            log.debug("Create ad request (wait complete for option %s)", tag);
            request = (AdRequestHandle) factory.create();
        } else {
            log.debug("Create ad request cacheable (wait option %s)", tag);
            request = new DelegatingShowableRequest(this, tag, factory);
        }
        return request;
    }

    @Override
    protected AdRequestHandle createDefaultRequest() {
        if (cachedDefaultAdSize == null) {
            cachedDefaultAdSize = new InterstitialAdRequest(this);
        }
        return cachedDefaultAdSize;
    }

    protected int getDefaultTimeout() {
        // 120000 ms = 120 s, used when a registered bid's timeout converts to 0.
        return 120000;
    }

    public AdRequestHandle getOrCreateRequest(String tag, AdRequestHandle adRequest, boolean skipExistingCache, double timeoutSeconds) {
        // Size.ZERO matches the 0x0 size bids are registered with.
        return getOrCreateBidRequest(tag, Size.ZERO, adRequest, skipExistingCache, timeoutSeconds);
    }

    public void registerInterstitialBid(String tag, Bid request, AdRequestFactory requestFactory, double timeoutSeconds) {
        registerBidInfo(tag, 0, 0, request, requestFactory, timeoutSeconds);
    }

    public Collection<Bid> getAllBids() {
        return getBidsForSize(Size.ZERO);
    }

    @Override
    protected AdLifecycleListener mergeListeners(AdLifecycleListener existingListener, AdLifecycleListener listener) {
        return InterstitialAdListenerAggregate.add(existingListener, listener);
    }

    @Override
    protected AbstractBidRequest createBidRequest(String tag, AdRequestHandle adRequest, int timeoutMillis) {
        return new InterstitialTimedRequest(this, tag, adRequest, timeoutMillis);
    }
}
