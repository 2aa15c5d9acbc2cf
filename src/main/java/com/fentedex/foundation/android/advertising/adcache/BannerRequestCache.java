/*
 * Keeps ad requests per Activity so that a banner placement can reuse a pending request instead of
 * starting a new one. Callers look up a request by label and key with getCachedRequest, and on a
 * miss build one with createRequest, which also registers it; releaseActivity destroys all of an
 * activity's requests. Each activity's cache also holds a list of disabled keys. Registration and
 * key state reach the shared map only on the main thread, and elsewhere they land in a throwaway
 * cache.
 */
package com.fentedex.foundation.android.advertising.adcache;

import android.app.Activity;

import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class BannerRequestCache {

	private static final Logger logger = LoggerFactory.getLogger("BannerAdMediatorCache");
	/**
	 * Weak keys let an entry vanish once its Activity is no longer strongly referenced elsewhere.
	 */
	private static WeakHashMap<Activity, BannerRequestCache> cacheByActivity = new WeakHashMap<Activity, BannerRequestCache>();
	
	private final List<CachedBannerAdRequest> requests = new ArrayList<CachedBannerAdRequest>();
	private final List<String> disabledKeys = new ArrayList<String>();
	
	/**
	 * Gets a preexisting ad mediation request from the cache based on 
	 * info about the ad placement.
	 * @return A cached ad request if one is found that matches the parameters; otherwise null.
	 */
	public static CachedAdRequest getCachedRequest(Activity activity, String label, String key, int ttlSeconds) {
		BannerRequestCache cache = cacheByActivity.get(activity);
		if (cache == null) {
			return null;
		}
		else {
			return cache.findCachedRequest(label, key, ttlSeconds);
		}
	}
	
	public static void releaseActivity(Activity activity) {
		BannerRequestCache cache = cacheByActivity.get(activity);
		if (cache != null) {
			cache.clearRequests();
			cacheByActivity.remove(activity);
		}
	}
	
	/**
	 * Scans in insertion order and prunes destroyed requests along the way. A request matching
	 * both label and key is destroyed and removed if it is completed or older than ttlSeconds, and
	 * the scan then continues. The first live, pending match is returned, and null if none is
	 * found.
	 */
	private CachedAdRequest findCachedRequest(String label, String key, int ttlSeconds) {
		Iterator<CachedBannerAdRequest> iterator = requests.iterator();
		while (iterator.hasNext()) {
			CachedBannerAdRequest req = iterator.next();
			if (req.isDestroyed()) {
				iterator.remove();
				continue;
			}
			
			String requestLabel = req.getRequestLabel();
			String requestKey = req.getRequestKey();
			if (requestLabel.equals(label) && requestKey.equals(key)) {
				if (req.isCompleted()) {
					logger.debug("Removing completed request from cache for '%s'", req.getRequestLabel());
					req.destroy();
					iterator.remove();
				}
				else if (req.isOlderThan(ttlSeconds)) {
					logger.debug("Removing timed out request from cache for '%s'", req.getRequestLabel());
					req.destroy();
					iterator.remove();
				}
				else {
					logger.debug("Returning cached request for '%s'", req.getRequestLabel());
					return req;
				}
			}
		}
		
		return null;
	}

	public static CachedAdRequest createRequest(Activity activity, String label, String key, AdListener2 request) {
		CachedBannerAdRequest req = new CachedBannerAdRequest(activity, label, key, request);
		forActivity(activity).add(req);
		return req;
	}

	/**
	 * Off the main thread a fresh, unregistered cache is returned. Requests added and keys
	 * disabled there are not kept, and isKeyDisabled answers false.
	 */
	private static BannerRequestCache forActivity(Activity activity) {
		if (!AdHelper.isOnMainThread()) {
			return new BannerRequestCache();
		}
		else {
			BannerRequestCache cache = cacheByActivity.get(activity);
			if (cache == null) {
				cache = new BannerRequestCache();
				cacheByActivity.put(activity, cache);
			}
			
			return cache;
		}
	}

	private void add(CachedBannerAdRequest request) {
		requests.add(request);
	}
	
	private void clearRequests() {
		for (CachedBannerAdRequest request : requests) {
			request.destroy();
		}
		
		requests.clear();
	}

	public static boolean isKeyDisabled(Activity activity, String key) {
		return forActivity(activity).isDisabled(key);
	}
	
	private boolean isDisabled(String key) {
		return disabledKeys.contains(key);
	}

	public static void disableKey(Activity activity, String key) {
		forActivity(activity).addDisabledKey(key);
	}
	
	private void addDisabledKey(String key) {
		disabledKeys.add(key);
	}
}
