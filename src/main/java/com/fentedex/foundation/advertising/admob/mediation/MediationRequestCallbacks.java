/*
 * Implements the request-controller callbacks for one mediation request, binding an adapter to the
 * label, server parameter, server JSON and activity it was made for. Timeouts, single-fire
 * behavior and the minimum version are read from the server JSON, and the server parameter serves
 * as the cache key. Creating, caching, finding and attaching requests are delegated to the adapter
 * and BannerRequestCache. Attaching records the request on the adapter so the soft timeout can
 * later check whether it finished. Delayed actions run through the adapter's scheduler on the UI
 * thread.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import android.app.Activity;

import delegates.Action;

import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestController;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;
import com.fentedex.foundation.android.advertising.mediation.cache.CachedAdRequest;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.BannerRequestCache;
import com.fentedex.foundation.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks for all interstitial or banner mediation requests.  Handles caching and such.
 * <br/>
 */
class MediationRequestCallbacks implements AdRequestController {
    final BaseMediationAdapter adapter;
    final String label;
    final AdRequestListener adListener;
    final String serverParameter;
    final JSONObject serverData;
    final Activity activity;

    MediationRequestCallbacks(BaseMediationAdapter adapter, String label, AdRequestListener adListener,
            String serverParameter, JSONObject serverData, Activity activity) {
        this.adapter = adapter;
        this.label = label;
        this.adListener = adListener;
        this.serverParameter = serverParameter;
        this.serverData = serverData;
        this.activity = activity;
    }

    @Override
    public void onAdapterConfigurationError() {
        adapter.log.debug("Adapter not configured properly for " + this.label);
        adListener.onAdFailure();
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * The same key, together with the label, is used both to store and to look up cached requests.
     */
    private String getRequestKey() {
        return serverParameter;
    }

    private int getHardTimeoutSeconds() {
        // Defaults to 45 seconds when hard_timeout is absent; optInt also falls back to the
        // default when the value cannot be read as a number.
        return serverData.optInt("hard_timeout", 45);
    }

    @Override
    public int getSoftTimeoutSeconds() {
        // Defaults to 5 seconds when soft_timeout is absent.
        return serverData.optInt("soft_timeout", 5);
    }

    @Override
    public AdRequest2 createCacheableAdRequest() {
        AdRequest2 adRequest;
        // With singleFire set, the label is disabled before the first load, so a second call for
        // the same activity and label returns the no-op request with a no-fill status.
        if (serverData.optBoolean("singleFire", false)) {
            if (BannerRequestCache.isKeyDisabled(activity, label)) {
                setCurrentStatus(AdStatus.failed("No fill (single fire)."));
                return adapter.noAdAvailable();
            }

            adapter.log.info("Performing single fire ad load for " + label);
            BannerRequestCache.disableKey(activity, label);
        }
        try {
            adRequest = adapter.createAdRequestFormat(adapter.mediatedAdHelper, activity, serverData);
        } catch (JSONException e) {
            adapter.log.error(("CreateAdRequest: Failed to parse server data for admob mediation - " + label + ". ("
                    + (serverParameter == null ? "NULL" : serverParameter) + ")... "
                    + StringUtils.throwableToString(e)), (Throwable) e);
            adRequest = adapter.noAdAvailable();
        }
        return adRequest;
    }

    @Override
    public void attachAdRequest(CachedAdRequest currentAdRequest) {
        // The request is recorded on the adapter so that handleSoftTimeout can later inspect it.
        adapter.currentAdRequest = currentAdRequest;
        currentAdRequest.attachListener(adListener, adapter.adProviderStatusListener);
        adapter.mediatedAdHelper.registerAdRequest(currentAdRequest);
    }


    @Override
    public void handleSoftTimeout() {
        if (adapter.currentAdRequest != null && !adapter.currentAdRequest.isCompleted()) {
            // The request is still pending at the soft timeout, so drop it
            adapter.destroy();
        }
    }

    @Override
    public void setCurrentStatus(AdStatus status) {
        adapter.setCurrentStatus(status);
    }

    @Override
    public void onNoFill() {
        adListener.onAdFailure();
    }


    @Override
    public CachedAdRequest findPreviousCompletedRequest() {
        return (CachedAdRequest) adapter.mediatedAdHelper.findCompletedRequest();
    }

    @Override
    public CachedAdRequest findCachedAdRequest() {
        return adapter.findCachedAdRequest(activity, label, getRequestKey(), getHardTimeoutSeconds());
    }

    @Override
    public CachedAdRequest cacheAdRequest(AdRequest2 adRequest) {
        CachedAdRequest cachedRequest = adapter.cacheAdRequest(activity, label, getRequestKey(), adRequest);
        return cachedRequest;
    }

    @Override
    public void invokeDelayed(Action action, int timeoutMillis) {
        // This delay is in milliseconds, unlike the timeouts above, which are in seconds.
        adapter.getExecutionContext().scheduleOnUiThread(action, timeoutMillis);
    }

    @Override
    public String getMinVersion() {
        return serverData.optString("min_version");
    }
}
