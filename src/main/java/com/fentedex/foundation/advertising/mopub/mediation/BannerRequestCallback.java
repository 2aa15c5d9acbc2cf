/*
 * Carries one MoPub banner load through the ad request controller contract, holding the adapter,
 * MoPub listener, server extras, context and ad unit id for that load. Cached requests live in
 * BannerRequestCache, keyed by the activity, the adapter's label and the server extras string, so
 * loads with identical extras on the same activity and label find the same entry. When a request
 * is attached it becomes the adapter's current request, and its events reach MoPub through a
 * BannerAdListener. Configuration errors and no-fill go straight to the MoPub listener.
 */
package com.fentedex.foundation.advertising.mopub.mediation;

import android.app.Activity;
import android.content.Context;

import delegates.Action;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.advertising.adcache.BannerRequestCache;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestController;
import com.fentedex.foundation.android.advertising.mediation.cache.CachedAdRequest;

import java.util.Map;

class BannerRequestCallback implements AdRequestController<AdListener2, CachedAdRequest> {

    final BaseMediatedBannerAdapter adapter;
    final CustomEventBanner.CustomEventBannerListener bannerListener;
    final Map serverExtras;
    final Context context;
    final String adUnitId;

    BannerRequestCallback(BaseMediatedBannerAdapter adapter, CustomEventBanner.CustomEventBannerListener bannerListener, Map serverExtras, Context context, String adUnitId) {
        this.adapter = adapter;
        this.bannerListener = bannerListener;
        this.serverExtras = serverExtras;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void attachAdRequest(CachedAdRequest cachedAdRequest) {
        // Stored on the adapter before the listener is attached, so handleSoftTimeout and the
        // adapter's invalidation can reach this request.
        adapter.currentAdRequest = cachedAdRequest;
        BannerListener adListener2 = new BannerAdListener(bannerListener);
        cachedAdRequest.attachListener(adListener2, adapter.adProviderStatus);
    }

    @Override
    public void onAdapterConfigurationError() {
        bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
    }

    @Override
    public String getLabel() {
        return adapter.getLabel();
    }

    private String getRequestKey() {
        // Map.toString follows iteration order, so extras with equal entries in a different order
        // give different keys.
        return serverExtras.toString();
    }

    private int getServerExtraInt(String key, int defaultVal) {
        // For example soft_timeout "12" gives 12, and a missing key gives the default; a value
        // that is not a String throws ClassCastException and non-numeric text throws
        // NumberFormatException.
        return serverExtras.containsKey(key)
                ? Integer.parseInt((String) serverExtras.get(key))
                : defaultVal;
    }

    private int getHardTimeoutSeconds() {
        // Used only for the cache lookup; 45 seconds when the extras carry no hard_timeout.
        return getServerExtraInt("hard_timeout", 45);
    }

    @Override
    public int getSoftTimeoutSeconds() {
        return getServerExtraInt("soft_timeout", 5);
    }

    @Override
    public String getMinVersion() {
        // Null when the extras have no min_version entry.
        return (String) serverExtras.get("min_version");
    }

    @Override
    public AdListener2 createCacheableAdRequest() {
        // The size comes from the server extras and the available space from the adapter's helper.
        return adapter.createAdRequest(context, adapter.extractAdSize(serverExtras), adUnitId, adapter.mediatedAdHelper.getAvailableSpaceDp());
    }

    @Override
    public CachedAdRequest findCachedAdRequest() {
        // Looks up by activity, label (the default label when the server sent none) and request key.
        // The context must be an Activity, or the cast throws.
        return BannerRequestCache.getCachedRequest((Activity) context, adapter.getLabel(), getRequestKey(), getHardTimeoutSeconds());
    }

    @Override
    public CachedAdRequest cacheAdRequest(AdListener2 cacheableAdRequest) {
        return BannerRequestCache.createRequest((Activity) context, adapter.getLabel(), getRequestKey(), cacheableAdRequest);
    }

    @Override
    public void invokeDelayed(Action action, int millis) {
        adapter.getExecutionContext().scheduleOnUiThread(action, millis);
    }
    @Override
    public void handleSoftTimeout() {
        if (adapter.currentAdRequest != null && !adapter.currentAdRequest.isCompleted()) {// not loaded by the soft timeout
            adapter.onInvalidate();
        }
    }

    @Override
    public void setCurrentStatus(AdStatus adStatus) {
        adapter.setCurrentStatus(adStatus);
    }

    @Override
    public void onNoFill() {
        bannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }

    @Override
    public CachedAdRequest findPreviousCompletedRequest() {
        // Returns null on every call, so no earlier completed banner is offered from here.
        return null;
    }

}
