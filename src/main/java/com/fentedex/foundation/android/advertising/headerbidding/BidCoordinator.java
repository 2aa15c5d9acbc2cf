/*
 * Keeps per-tag header-bidding state for one ad type. Received bids are cached as CachedAdEntry
 * items that later ad requests can consume, and in-flight bid wrappers are kept by tag so callers
 * can wait on them. getOrCreateBidRequest starts a wrapper and isWaitComplete polls wrappers for
 * completion or timeout. registerBidInfo stores a received bid, and getAdRequest hands it out for
 * the first pending tag of the active ad unit. State lives in plain lists and maps; every method
 * that touches them checks AdHelper.isOnMainThread, and off that thread does nothing or returns a
 * default, null or true.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import android.app.Activity;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

abstract class BidCoordinator<TCacheableAdRequest extends AdRequest2, TAdRequestListener extends AdRequestListener, TAdUnitListener extends AdListener2> {


    final Logger log;
    final ActionScheduler config;
    /**
     * Tags for the active ad unit, in the order getAdRequest tries them; cleared whenever a new ad
     * unit is activated.
     */
    private final ArrayList<String> pendingTags;
    /**
     * In-flight bid wrappers by tag; an entry leaves when its request completes, is cancelled or
     * is replaced.
     */
    private final HashMap<String, AbstractBidRequest> bidRequests;
    /**
     * Received bids in registration order, duplicates allowed; lookups scan from the end so the
     * newest entry per tag wins.
     */
    private final ArrayList<CachedAdEntry> bidInfos;
    private String activeAdUnit;

    public BidCoordinator(Logger log, ActionScheduler config) {
        this.log = log;
        this.config = config;
        this.pendingTags = new ArrayList<>();
        this.bidRequests = new HashMap<>();
        this.bidInfos = new ArrayList<>();
    }

    public void activateAdUnit(String adUnit) {
        log.debug("activate mopub ad unit %s", adUnit);
        this.activeAdUnit = adUnit;
        pendingTags.clear();
    }

    public void addPendingTag(String tag) {
        pendingTags.add(tag);
    }

    public String getActiveAdUnit() {
        return activeAdUnit;
    }

    public TCacheableAdRequest getAdRequest(Activity activity) {
        if (!AdHelper.isOnMainThread()) return createDefaultRequest();
        // remove invalidated entries
        for (Iterator<CachedAdEntry> iterator = bidInfos.iterator(); iterator.hasNext(); ) {
            // Used entries are dropped here; expired ones are dropped inside findBidInfo.
            if (iterator.next().isUsed()) iterator.remove();
        }

        // find the first bid info entry we can use
        for (String tag : pendingTags) {
            // Pending tags are tried in order; the first with a live bid has it marked used so it
            // cannot be handed out twice, and its factory builds the request for this activity.
            CachedAdEntry bidInfo = findBidInfo(tag);
            if (bidInfo != null) {
                log.debug("consuming the bid, tag %s", tag);
                bidInfo.markUsed();
                return (TCacheableAdRequest) bidInfo.getRequestFactory().activate(activity, tag);
            }
        }

        // otherwise fall back to the default
        return createDefaultRequest();
    }

    protected void registerBidInfo(String tag, int width, int height, CachedContent request, AdRequestFactory requestFactory, double timeoutSeconds) {
        if (AdHelper.isOnMainThread()) {
            // The entry's lifetime comes from getTimeoutMillis, so a zero timeout takes the
            // subclass default.
            bidInfos.add(new CachedAdEntry(this, tag, width, height, request, requestFactory, getTimeoutMillis(timeoutSeconds)));
            log.debug("registerBidInfoForMoPub %s", tag);
        }
    }

    public void removeBidInfo(String tag) {
        if (AdHelper.isOnMainThread()) {
            for (Iterator<CachedAdEntry> iterator = bidInfos.iterator(); iterator.hasNext(); ) {
                // Removes every entry with this name, not just the newest.
                if (iterator.next().getName().equals(tag)) iterator.remove();
            }
        }
    }

    protected Collection<CachedContent> getBidsForSize(Size size) {
        if (AdHelper.isOnMainThread()) {
            HashMap<String, CachedContent> map = new HashMap<>();
            int width = Size.round(size.width);
            int height = Size.round(size.height);
            removeExpiredBidInfos();
            // Walking from the newest entry keeps only the latest bid per name; for two matching
            // entries named 'a', the later one's content is returned.
            for (int i = bidInfos.size() - 1; i >= 0; i--) {
                CachedAdEntry entry = bidInfos.get(i);
                if (entry.matchesSize(width, height) && !map.containsKey(entry.getName())) {
                    map.put(entry.getName(), (CachedContent) entry.getContent());
                }
            }
            return map.values();
        } else {
            // Off the main thread callers get null, not an empty collection.
            return null;
        }
    }

    private void removeExpiredBidInfos() {
        for (Iterator<CachedAdEntry> iterator = bidInfos.iterator(); iterator.hasNext(); ) {
            if (iterator.next().isExpired()) iterator.remove();
        }
    }

    public CachedAdEntry findBidInfo(String tag) {
        if (AdHelper.isOnMainThread()) {
            removeExpiredBidInfos();
            for (int i = bidInfos.size() - 1; i >= 0; i--) {
                CachedAdEntry entry = bidInfos.get(i);
                if (entry.hasTag(tag)) {
                    return entry;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    protected TCacheableAdRequest getOrCreateBidRequest(String tag, Size size, TCacheableAdRequest adRequest, boolean skipExistingCache, double timeoutSeconds) {
        if (AdHelper.isOnMainThread()) {
            for (CachedAdEntry entry : bidInfos) {
                // A live, unused cached bid of this tag and size already exists, so no new bid is
                // started and the default request is returned instead.
                if (!entry.isExpired() && !entry.isUsed() && entry.getName().equals(tag) && entry.matchesSize(Size.round(size.width), Size.round(size.height))) {
                    return createDefaultRequest();
                }
            }
            // When skipping, the caller's request comes back unchanged and nothing is tracked.
            if (!skipExistingCache) {
                // Any earlier wrapper for the tag is destroyed first so the map holds at most one
                // per tag; a zero timeout here means 1000 ms.
                cancelBidRequest(tag);
                AbstractBidRequest bidRequest = createBidRequest(tag, adRequest, this.toTimeoutMillis(timeoutSeconds, 1000));
                log.debug("bid request created %s", tag);
                PlatformSpecific.getInstance().getStorage().logEvent(HeaderBiddingEvents.started(tag));
                adRequest = (TCacheableAdRequest) bidRequest;
                bidRequests.put(tag, (AbstractBidRequest) adRequest);
            }
            return adRequest;

        } else {
            return createDefaultRequest();
        }
    }

    private static int toTimeoutMillis(double timeoutSeconds, int defaultValue) {
        // Truncates toward zero: 2.5 s gives 2500, while 0.0004 s gives 0 and so takes the
        // default.
        int timeout = (int) (timeoutSeconds * 1000);
        if (timeout == 0) {
            timeout = defaultValue;
        }
        return timeout;
    }

    final void cancelBidRequest(String tag) {
        if (AdHelper.isOnMainThread()) {
            // Reached from markComplete as well as before a replacement, so a finished wrapper
            // leaves the map and its wrapped request is destroyed.
            AbstractBidRequest tagRequest = bidRequests.remove(tag);
            if (tagRequest != null) {
                log.debug("bid request complete (cancelled)");
                tagRequest.cancel();
            }
        }
    }

    protected boolean isWaitComplete(String option) {
        if (AdHelper.isOnMainThread()) {
            // No tag list, or nothing in flight, means there is nothing to wait for.
            if (option == null || option.equals("") || bidRequests.isEmpty()) {
                log.debug("wait complete, no requests");
                return true;
            }

            // option is a comma-separated list of tags, or "all"
            List<String> options = Arrays.asList(option.trim().split("\\s*,\\s*"));
            boolean all = options.size() == 1 && options.get(0).equals("all");
            for (String key : bidRequests.keySet()) {
                if (all || options.contains(key)) {
                    AbstractBidRequest request = bidRequests.get(key);
                    // checkTimeout turns true once the deadline passes, so a stalled bid stops
                    // blocking then; any matching wrapper still inside its deadline keeps the wait
                    // open.
                    if (!request.checkTimeout()) {
                        log.debug("wait complete, bid pending");
                        return false;
                    }
                }
            }
            log.debug("wait complete");
            return true;
        } else {
            log.debug("wait complete, not main thread");
            return true;
        }
    }

    protected int getTimeoutMillis(double timeoutSeconds) {
        // Cached bids use the subclass default for a zero timeout, unlike bid requests, which use
        // 1000 ms.
        return toTimeoutMillis(timeoutSeconds, getDefaultTimeout());
    }

    protected abstract TAdUnitListener mergeListeners(TAdUnitListener existingListener, TAdUnitListener listener);

    protected abstract int getDefaultTimeout();

    protected abstract TCacheableAdRequest createDefaultRequest();

    protected abstract AbstractBidRequest createBidRequest(String adUnit, TCacheableAdRequest adRequest, int timeoutMillis);
}
