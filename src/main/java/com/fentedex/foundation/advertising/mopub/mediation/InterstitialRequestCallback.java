/*
 * Carries one interstitial load for InterstitialAdapter through the ad request controller
 * contract, like the banner callback except that nothing is looked up in a cache. Each
 * cacheAdRequest wraps the freshly created InterstitialAd in a new CachedInterstitialAdRequest
 * keyed by activity, label and server extras string. Attaching a request makes it the adapter's
 * currentAdRequest, which showInterstitial then shows, and routes its events to MoPub through an
 * InterstitialAdListener2.
 */
package com.fentedex.foundation.advertising.mopub.mediation;

import android.app.Activity;
import android.content.Context;

import delegates.Action;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.android.advertising.adcache.CachedInterstitialAdRequest;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.android.advertising.adcache.Showable;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestController;

import java.util.Map;

class InterstitialRequestCallback implements AdRequestController<InterstitialAd, Showable> {

    final Map serverExtras;
    final Context context;
    final String adUnitId;
    final InterstitialAdapter adapter;
    final CustomEventInterstitial.CustomEventInterstitialListener interstitialListener;

    InterstitialRequestCallback(InterstitialAdapter adapter, CustomEventInterstitial.CustomEventInterstitialListener interstitialListener, Map serverExtras, Context context, String adUnitId) {
        this.adapter = adapter;
        this.interstitialListener = interstitialListener;
        this.serverExtras = serverExtras;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void attachAdRequest(Showable cachedAdRequest) {
        // Stored first so showInterstitial, onInvalidate and the soft-timeout check act on this
        // request; the adapter's status listener may be null here.
        adapter.currentAdRequest = cachedAdRequest;
        InterstitialListener adListener2 = new InterstitialAdListener2(interstitialListener);
        cachedAdRequest.attachListener(adListener2, adapter.adProviderStatusListener);
    }

    @Override
    public void onAdapterConfigurationError() {
        interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
    }

    @Override
    public String getLabel() {
        return adapter.getLabel();
    }

    private String getRequestKey() {
        // Map.toString follows iteration order, so equal extras in a different order give a
        // different key.
        return serverExtras.toString();
    }

    private int getServerExtraInt(String key, int defaultVal) {
        // For example soft_timeout "8" yields 8, and a missing key yields the default; a
        // non-String value throws ClassCastException and non-numeric text throws
        // NumberFormatException.
        return serverExtras.containsKey(key)
                ? Integer.parseInt((String) serverExtras.get(key))
                : defaultVal;
    }

    private int getHardTimeoutSeconds() {
        return getServerExtraInt("hard_timeout", 45);
    }

    @Override
    public int getSoftTimeoutSeconds() {
        return getServerExtraInt("soft_timeout", 5);
    }

    @Override
    public String getMinVersion() {
        return (String) serverExtras.get("min_version");
    }

    @Override
    public Showable findPreviousCompletedRequest() {
        // Both lookups return null on every call, so no cached or previously completed
        // interstitial is offered from here.
        return null;
    }

    @Override
    public Showable findCachedAdRequest() {
        return null;
    }

    @Override
    public InterstitialAd createCacheableAdRequest() {
        // Unlike the banner path, no size is passed; the subclass builds the request from the
        // context and ad unit id alone.
        return adapter.createAdRequest(context, adUnitId);
    }

    @Override
    public Showable cacheAdRequest(InterstitialAd cacheableAdRequest) {
        // The context must be an Activity, or the cast throws. A cached request needs a label, so
        // the default label stands in when the server sent none.
        return new CachedInterstitialAdRequest((Activity) context, adapter.getLabel(), getRequestKey(), cacheableAdRequest);
    }

    @Override
    public void invokeDelayed(Action action, int millis) {
        // Relies on the helper set in loadInterstitial, which creates this callback only after
        // setting it.
        adapter.getExecutionContext().scheduleOnUiThread(action, millis);
    }
    @Override
    public void handleSoftTimeout() {
        if (adapter.currentAdRequest != null && !adapter.currentAdRequest.isCompleted()) {// not loaded by the soft timeout
            // Destroys the pending request and clears currentAdRequest, so a later
            // showInterstitial only logs an error.
            adapter.onInvalidate();
        }
    }

    @Override
    public void setCurrentStatus(AdStatus adStatus) {
        adapter.setCurrentStatus(adStatus);
    }

    @Override
    public void onNoFill() {
        interstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }
}
