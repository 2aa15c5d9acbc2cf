/*
 * Specializes the mediation adapter for banners by fixing its generic listener, request and
 * coordinator types and by routing caching through BannerRequestCache. Its main job is turning
 * server JSON into a banner request. Subclasses list candidate sizes from the JSON, the best fit
 * for the available space is chosen, and a default size is the fallback. Subclasses then build the
 * actual request for the chosen size. When no size fits, the status is set to failed and a shared
 * no-op banner is returned.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import android.app.Activity;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.adcache.BannerRequestCache;
import com.fentedex.foundation.android.advertising.adcache.CachedAdRequest;
import com.fentedex.foundation.android.advertising.adcache.NoOpBannerAd;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.layout.Size;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdMobMediationAdapter extends BaseMediationAdapter<AdListener2, CachedAdRequest, BannerListener, AdExpansionListener, BannerBidCoordinator> {
    protected static final Size ADSIZE_320x50 = AdUnitConfiguration.ADSIZE_320x50;
    protected static final Size ADSIZE_468x60 = AdUnitConfiguration.ADSIZE_468x60;
    protected static final Size ADSIZE_600x90 = AdUnitConfiguration.ADSIZE_600x90;
    protected static final Size ADSIZE_728x90 = AdUnitConfiguration.ADSIZE_728x90;

    protected AdMobMediationAdapter(Logger log) {
        super(log);
    }
    @Override
    protected CachedAdRequest cacheAdRequest(Activity activity, String label, String requestKey, AdListener2 adResponse) {
        return BannerRequestCache.createRequest(activity, label, requestKey, adResponse);
    }

    @Override
    protected CachedAdRequest findCachedAdRequest(Activity activity,
            String label, String serverKey, int hardTimeoutSeconds) {
        return BannerRequestCache.getCachedRequest(activity, label, serverKey, hardTimeoutSeconds);
    }


    @Override
    protected AdListener2 createAdRequestFormat(AdProviderContext request, Activity activity, JSONObject jsonObject)
            throws JSONException {
        // Determine what size will suit us
        Size candidateSize = selectBestSize(request.getAvailableSpaceDp(), getCandidateSizes(jsonObject));
        if (candidateSize == null) {
            // Reached only when no candidate fits. The default here is null, so unless a subclass
            // overrides getDefaultSize, the next check fails the request.
            candidateSize = getDefaultSize();
        }
        AdListener2 ad;
        if (candidateSize == null) {
            // Failed to find valid size!
            setCurrentStatus(AdStatus.failed("No ads of appropriate size available."));
            // The object from noAdAvailable stands in for a real request, so the caller still
            // receives a listener object on failure.
            ad = noAdAvailable();
        } else {
            ad = createBannerAdRequest(activity, candidateSize, jsonObject, request.getAvailableSpaceDp());
        }
        return ad;
    }


    @Override
    protected AdListener2 noAdAvailable() {
        return NoOpBannerAd.INSTANCE;
    }

    protected abstract AdListener2 createBannerAdRequest(Activity activity, Size size, JSONObject jsonObject,
            Size availableSpaceDp) throws JSONException;

    protected abstract Size[] getCandidateSizes(JSONObject jsonObject);

    @Override
    public BannerBidCoordinator getBidCoordinator() {
        // Narrows the base class's return type; a coordinator of any other class would throw
        // ClassCastException here.
        return (BannerBidCoordinator) super.getBidCoordinator();
    }

    protected Size selectBestSize(Size available, Size[] sizes) {
        return AdUnitConfiguration.selectBestSize(available, sizes);
    }
    /**
     * Null means there is no fallback size; subclasses override this method to supply one.
     */
    protected Size getDefaultSize() {
        return null;
    }
}
