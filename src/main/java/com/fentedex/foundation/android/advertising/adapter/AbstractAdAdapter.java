package com.fentedex.foundation.android.advertising.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.internal.AdListenerHolder;
import com.fentedex.foundation.android.layout.ViewWrapper;
import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.layout.View2;
import com.fentedex.foundation.layout.Visibility;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for mediated ad providers so that they can support multiple Ad units.
 */
public abstract class AbstractAdAdapter
        implements AdProvider {
    /**
     * Base class logger.
     */
    final Logger log;

    private final android.view.View nativeAdView;

    private final ViewWrapper adView;

    @Override
    public View2 getView() {
        return adView;
    }

    @Override
    public boolean isVisible() {
        // Checks the native view directly rather than the wrapper.
        return nativeAdView.getVisibility() == android.view.View.VISIBLE;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return null;
    }

    protected AbstractAdAdapter(android.view.View adView, AdListenerHolder mediatedListenerHolder, Logger log) {
        this.log = log;
        this.nativeAdView = adView;
        this.adView = new ViewWrapper(this.nativeAdView);
        // Created last. The forwarder registers a listener whose log lines read this adapter's log
        // and provider name, so those fields must already be set.
        this.adUnitListenerForwarder = new AdUnitListenerForwarder(this, mediatedListenerHolder);
    }

    /**
     * Listener forwarder to intercept messages and handle things specific to ad units for mediated ad providers.
     */
    private final AdUnitListenerForwarder adUnitListenerForwarder;
    private long lastHeartbeatTimeMillis;


    @Override
    public void addListener(AdExpansionListener unitExpansionListener) {
        adUnitListenerForwarder.addListener(unitExpansionListener);
    }

    @Override
    public void simulateAdFailure(String reason) {
        adUnitListenerForwarder.simulateAdFailure(reason);
    }

    @Override
    public int getDisplayTimeSeconds() {
        Class<? extends AdUnitConfiguration> mediatedAdType = getMediatedAdType();
        // The base getMediatedAdType always returns null, so unless a subclass overrides it the
        // display time comes from the adapter's own configuration type.
        return (mediatedAdType == null)
                ? AdUnitConfiguration.getProviderRequiredDisplayTimeSeconds(getConfigurationClassType())
                : AdUnitConfiguration.getProviderRequiredDisplayTimeSeconds(mediatedAdType);
    }

    @Override
    public int getTimeSinceLastHeartbeatMilliseconds() {
        // The difference is narrowed to int, so gaps longer than about 24.8 days (2^31 ms) wrap to
        // negative.
        return (int)(Clock.currentTimeMillis() - lastHeartbeatTimeMillis);
    }

    //region Requests
    /**
     * After calling this, only the first onReceivedAd or onAdFailure from the listener is forwarded; all further ones are ignored.
     */
    @Override
    public final void requestAd() {
        // The completion flag is cleared and the heartbeat stamped before the subclass request
        // starts, so an outcome reported synchronously from internalRequestAd is still forwarded.
        adUnitListenerForwarder.reset();
        updateHeartbeat();
        internalRequestAd();
    }

    /**
     * Internal request to implement.
     */
    protected abstract void internalRequestAd();

    /**
     * Default behavior is to do nothing. If possible, this should abort a current request operation for an ad.
     */
    @Override
    public void abortAdRequest() {
    }

    @Override
    public void hideAd(boolean doNotUse) {
        adView.setVisibility(Visibility.INVISIBLE);
    }

    @Override
    public void showAd() {
        AdHelper.disableFocus(nativeAdView);
        adView.setVisibility(Visibility.VISIBLE);
    }
    //endregion

    //region Cleanup

    /**
     * Destroys the adapter; it cannot be used again after calling this function.
     */
    @Override
    public final void destroy() {
        // Listeners are detached before the subclass destroys its view.
        adUnitListenerForwarder.removeListener();
        destroyAdView();
    }


    /**
     * Destroys the ad view.
     */
    protected abstract void destroyAdView();


    /**
     * Pauses the adapter. Default behavior is to do nothing.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    //endregion

    //region Mapping
    private static Map<Class<? extends android.view.View>, Class<? extends AdUnitConfiguration>> adViewMap;

    private static Class<? extends AdUnitConfiguration> recurseFindChildViewClass(
            ViewGroup rootView,
            Map<Class<? extends android.view.View>, Class<? extends AdUnitConfiguration>> adViewMap) {
        Class<? extends AdUnitConfiguration> providerType = null;
        // Depth-first in child order. The first mapped view found wins and ends the search.
        for (int i = 0; i < rootView.getChildCount(); ++i) {
            android.view.View view = rootView.getChildAt(i);

            providerType = recurseFindViewClass(view, adViewMap);
            if (providerType != null) {
                break;
            }
        }

        return providerType;
    }

    private static Class<? extends AdUnitConfiguration> recurseFindViewClass(
            View view,
            Map<Class<? extends android.view.View>, Class<? extends AdUnitConfiguration>> adViewMap) {
        // quickest: use this view.
        Class<? extends AdUnitConfiguration> providerType = adViewMap.get(view.getClass());
        // Lookup uses the exact runtime class, so a subclass of a registered view type does not
        // match. Its children are still searched.
        if (providerType == null) {
            if (view instanceof ViewGroup) {
                providerType = recurseFindChildViewClass((ViewGroup)view, adViewMap);
            }
        }
        return providerType;
    }

    /**
     * Finds the mediated view class in the internal native ad view of this adapter.
     *
     * @return The mapped ad unit configuration class, or null if not found.
     */
    protected Class<? extends AdUnitConfiguration> findMediatedAdType() {
        if (nativeAdView instanceof ViewGroup) {
            // Only descendants are searched, and the adapter's own root view is never matched
            // against the map.
            return recurseFindChildViewClass((ViewGroup)nativeAdView, getAdViewMap());
        }
        return null;
    }

    /**
     * Finds the mediated view class of the specified hierarchy.
     *
     * @param view The root view to search in.
     *
     * @return The mapped ad unit configuration class, or null if not found.
     */
    protected Class<? extends AdUnitConfiguration> findMediatedAdType(View view) {
        if (view == null) {
            return null;
        }
        // Unlike the no-argument overload, this also tests the given root view itself.
        return recurseFindViewClass(view, getAdViewMap());
    }


    private static Map<Class<? extends android.view.View>, Class<? extends AdUnitConfiguration>> getAdViewMap() {
        // Created on first use by either registration or lookup.
        if (adViewMap == null) {
            adViewMap = new HashMap<Class<? extends android.view.View>, Class<? extends AdUnitConfiguration>>();
        }
        return adViewMap;
    }

    public static void registerAdViewMapping(Class<? extends AdUnitConfiguration> adUnitConfigurationClass, Class<? extends android.view.View> adViewClass) {
        // Keyed by view class, so registering the same view class again replaces its earlier
        // configuration.
        getAdViewMap().put(adViewClass, adUnitConfigurationClass);
    }
    //endregion

    //region Recently used


    public void updateHeartbeat() {
        lastHeartbeatTimeMillis = Clock.currentTimeMillis();
    }
    /**
     * Gets the provider name of the mediated ad type, or "Unknown" if there is none.
     */
    final String getProviderName() {
        Class<? extends AdUnitConfiguration> mediatedAdType = getMediatedAdType();
        // Falls back to "Unknown" when no mediated type is known, which in the base class is
        // always the case.
        return mediatedAdType != null ? AdUnitConfiguration.getProviderName(mediatedAdType) : "Unknown";
    }

    @Override
    public boolean showDuringStartup() {
        return false;
    }

    protected abstract Class<? extends AdUnitConfiguration> getConfigurationClassType();

    @Override
    public String getSearchModifier() {
        return AdHelper.describeTargeting(false, false);
    }

    //endregion
}
