/*
 * Loads MoPub interstitials through the mediated ad cache. loadInterstitial reads the label and ad
 * unit id from the server extras, builds a helper from the RequestFactory found under ad_helper in
 * the MoPub extras, and hands an InterstitialRequestCallback to AdHelper.loadAd. That callback
 * places the attached request in currentAdRequest, which showInterstitial shows and onInvalidate
 * destroys. The helper also supplies the execution context, bid coordinator, targeting information
 * and status listener, so those are usable only after a load passes the ad_helper check.
 * Subclasses supply the ad unit id key, the ad type and request creation.
 */
package com.fentedex.foundation.advertising.mopub.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.mediation.cache.BaseCachedAdRequest;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.Showable;
import com.fentedex.foundation.util.logging.Logger;

import java.util.Map;

/**
 * Base MoPub custom event for interstitial ads that are loaded through the mediated ad cache.
 */
public abstract class InterstitialAdapter extends CustomEventInterstitial {

    private static boolean debugOverrideSkipProvider = false;

    public static void setDebugOverrideSkipProvider(boolean set) {
        debugOverrideSkipProvider = set;
    }

    /**
     * Set on each load before any failure path, since reportConfigurationError reports through it.
     */
    private CustomEventInterstitialListener interstitialListener;

    private Map<String, String> serverExtras;
    /**
     * label for this adapter from mediation
     */
    String label; // override default label

    /**
     * Attached by the request callback; null before attachment and after onInvalidate, when
     * showInterstitial only logs.
     */
    Showable currentAdRequest;
    private UserTargetingInformation userTargetingInformation;
    private final Logger logger;

    /**
     * Package-visible so the request callback can pass it to the attached request; when it is
     * null, setCurrentStatus logs instead.
     */
    StatusListener adProviderStatusListener;
    private AdProviderContext mediatedAdHelper;

    /**
     * Create request for ad from provider
     * @param ctx context
     * @param adUnitId adUnitId for this adapter
     */
    protected abstract InterstitialAd createAdRequest(Context ctx, String adUnitId);

    /**
     * Server-extras key for the ad unit id; if it is absent, extractAdUnitId returns null and the
     * load fails as a configuration error.
     */
    protected abstract String getAdUnitIdKey();


    protected InterstitialAdapter(Logger logger) {
        this.logger = logger;
    }

    @Override
    protected void showInterstitial() {
        if (currentAdRequest != null) {
            currentAdRequest.show();
        } else {
            logger.error("Received request to show interstitial ad with no current ad request!");
        }
    }

    @Override
    protected void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> mopubExtras, Map<String, String> serverExtras) {
        /***************************
         * Start building ad request
         */
        if (customEventInterstitialListener == null) {
            // Without a listener no failure can be reported, so the load stops after logging.
            logger.error("listener is null!");
            return;
        }
        this.interstitialListener = customEventInterstitialListener;
        this.serverExtras = serverExtras;
        label = serverExtras.get("label");
        // An empty or missing label becomes null, so getLabel falls back to the default label.
        if (TextUtils.isEmpty(label)) {
            label = null;
        }

        // The ad_helper entry must be a RequestFactory or the cast throws; when it is absent the
        // load fails with ADAPTER_CONFIGURATION_ERROR.
        RequestFactory requestFactory = (RequestFactory) mopubExtras.get("ad_helper");
        if (requestFactory == null) {
            logger.error("Did not receive expected IMediatedAdHelperFactory for " + getLabel() + "!");
            interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        // From here on the helper backs getExecutionContext, getBidCoordinator, the targeting
        // information and the status listener.
        mediatedAdHelper = requestFactory.create(getMediatedAdType(), getLabel());
        userTargetingInformation = mediatedAdHelper.getUserTargetingInformation();

        /**
         * configure status listener
         */
        adProviderStatusListener = mediatedAdHelper.getAdProviderStatusListener();

        String adUnitId = extractAdUnitId(serverExtras);
        if (adUnitId == null) {
            reportConfigurationError("Did not receive expected adUnitId for " + getLabel());
            return;
        }

        String allParametersMap = serverExtras.toString();

        InterstitialRequestCallback requestCallback = new InterstitialRequestCallback(this, customEventInterstitialListener, serverExtras, context, adUnitId);

        AdHelper.loadAd(logger, requestCallback);
    }

    protected ActionScheduler getExecutionContext() {
        return mediatedAdHelper.getExecutionContext();
    }

    protected InterstitialBidCoordinator getBidCoordinator() {
        // Whatever bid coordinator the helper holds must be an InterstitialBidCoordinator, or the
        // cast throws.
        return (InterstitialBidCoordinator) mediatedAdHelper.getBidCoordinator();
    }

    private void reportConfigurationError(String error) {
        logger.warn(error);
        interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
    }

    protected Map<String, String> getServerExtras() {
        return serverExtras;
    }

    protected final String getLabel() {
        // For example a label nulled from an empty server value yields the provider name for
        // getMediatedAdType.
        return label == null ? getDefaultLabel() : label;
    }

    protected String getDefaultLabel() {
        return AdUnitConfiguration.getProviderName(getMediatedAdType());
    }

    protected abstract Class< ? extends AdUnitConfiguration> getMediatedAdType();

    protected String extractAdUnitId(Map<String,String> serverExtras) {
        if (serverExtras.containsKey(getAdUnitIdKey()))
            return serverExtras.get(getAdUnitIdKey());
        else return null;
    }

    protected void setCurrentStatus(AdStatus adStatus) {
        if (adProviderStatusListener != null) {
            adProviderStatusListener.onStatusUpdate(adStatus);
        } else {
            logger.warn("%s", adStatus);
        }
    }

    @Override
    protected final void onInvalidate() {
        // Any attached request must be a BaseCachedAdRequest for the cast; clearing the field
        // makes a second call a no-op.
        if (currentAdRequest != null) {
            ((BaseCachedAdRequest) currentAdRequest).destroy();
            currentAdRequest = null;
        }
    }

    public UserTargetingInformation getUserTargetingInformation() {
        return userTargetingInformation;
    }

}
