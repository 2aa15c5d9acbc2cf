package com.fentedex.foundation.advertising.mopub.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.mediation.cache.CachedAdRequest;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.layout.Size;

import java.util.Map;

/**
 * A mopub mediated adapter for all banner ad units
 */
public abstract class BaseMediatedBannerAdapter extends CustomEventBanner
{
    private final Logger log;
    /** name of service factory key */
    public static final String AD_HELPER_FACTORY_KEY = "ad_helper";
    static final String LABEL_KEY = "label";
    private Map<String, String> serverExtras;
    StatusListener adProviderStatus;
    private UserTargetingInformation userTargetingInformation;
    private CustomEventBannerListener bannerListener;
    String label;
    CachedAdRequest currentAdRequest;
    AdProviderContext mediatedAdHelper;

    /**
     * Basic constructor
     * @param log log
     */
    protected BaseMediatedBannerAdapter(Logger log)
    {
        this.log = log;
    }

    /**
     * Gets the label used for logging banners
     * @return the label from the server extras, otherwise the default label
     */
    protected final String getLabel() {
        // Falls back to the mediated ad type's provider name when no label came in. loadBanner
        // turns an empty label into null, so an empty label also falls back.
        return label == null ? getDefaultLabel() : label;
    }

    /**
     * Gets the provider name of the mediated ad type
     * @return the default label
     */
    protected String getDefaultLabel(){
        return AdUnitConfiguration.getProviderName(getMediatedAdType());
    }

    /**
     * Gets the adUnitId
     * @param serverExtras serverExtras
     * @return an adunitid
     */
    protected String extractAdUnitId(Map<String, String> serverExtras){
        // Returns null when the key is absent, and loadBanner reports that as a configuration
        // error. A key that is present with a null value also yields null.
        if(serverExtras.containsKey(getAdUnitIdKey())){
            return serverExtras.get(getAdUnitIdKey());
        }
        return null;
    }

    protected abstract String getAdWidthKey();

    protected abstract String getAdHeightKey();

    protected abstract String getAdUnitIdKey();

    /**
     * Both dimensions must parse as integers. A missing or non-numeric value throws
     * NumberFormatException. For example, "320" and "50" give a 320x50 size.
     */
    final Size extractAdSize(Map<String, String> serverExtras){
        int width = Integer.parseInt(serverExtras.get(getAdWidthKey()));
        int height = Integer.parseInt(serverExtras.get(getAdHeightKey()));
        return new Size(width, height);
    }

    protected abstract Class<? extends AdUnitConfiguration> getMediatedAdType();

    /**
     * Runs extractAdSize only as a probe, so a bad size becomes a failed status instead of an
     * exception escaping loadBanner.
     */
    private boolean canAdSizeBeExtracted(Map<String, String> serverExtras){
        try {
            extractAdSize(serverExtras);
            return true;
        } catch(NumberFormatException ne){
            return false;
        }
    }
    /**
     * create an ad request.
     * @param activity parent context
     * @param adSize ad size
     * @param adUnitId ad unit id
     * @param availableSize available size
     * @return an ad request
     */
    protected abstract AdListener2 createAdRequest(Context activity, Size adSize, String adUnitId, Size availableSize);

    /**
     * Load an ad
     * @param context parent activity
     * @param customEventBannerListener listener
     * @param localExtras local extras
     * @param serverExtras server extras
     */
    @Override
    protected void loadBanner(Context context, CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras, Map<String, String> serverExtras)
    {
        // Without a listener a failure cannot be reported, so the request is dropped with only a
        // warning.
        if (customEventBannerListener == null)
        {
            log.warn("listener is null!");
            return;
        }
        bannerListener = customEventBannerListener;
        this.serverExtras = serverExtras;
        label = serverExtras.get(LABEL_KEY);
        // An empty label is stored as null so getLabel uses the default label.
        if(TextUtils.isEmpty(label)) label = null;

        // The helper factory must arrive in local extras under AD_HELPER_FACTORY_KEY. Without it
        // nothing can be requested, and the banner fails at once.
        RequestFactory factory = (RequestFactory) localExtras.get(AD_HELPER_FACTORY_KEY);
        if (factory == null)
        {
            log.warn("Did not receive expected IMediatedAdHelperFactory for " + getLabel() + "!");
            bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        // The helper is created before the size and unit id checks so that setCurrentStatus can
        // reach the provider status listener when they fail.
        mediatedAdHelper = factory.create(getMediatedAdType(), getLabel());
        userTargetingInformation = mediatedAdHelper.getUserTargetingInformation();
        adProviderStatus = mediatedAdHelper.getAdProviderStatusListener();

        // The body runs once. Each failed check uses break to skip the remaining steps without
        // nesting.
        do
        {
            if(!canAdSizeBeExtracted(serverExtras)){
                String message = "Did not receive expected width and height for " + getLabel() + "!";
                setCurrentStatus(AdStatus.failed("No ads of appropriate size available."));
                reportConfigurationError(message);
                break;
            }
            String adUnitId = extractAdUnitId(serverExtras);
            if(adUnitId == null){
                reportConfigurationError("Did not receive expected adUnitId for " + getLabel());
                break;
            }
            serverExtras.toString();
            BannerRequestCallback bannerCallback = new BannerRequestCallback(this, bannerListener, serverExtras, context, adUnitId);

            AdHelper.loadAd(log, bannerCallback);
        } while (false);
    }

    /**
     * creates an execution context
     * @return an execution context
     */
    protected ActionScheduler getExecutionContext() {
        // Only valid after loadBanner has created mediatedAdHelper. Before that this throws
        // NullPointerException.
        return mediatedAdHelper.getExecutionContext();
    }

    /**
     * Gets the bid coordinator
     * @return a bid coordinator
     */
    protected BannerBidCoordinator getBidCoordinator(){
        // The cast requires the helper's coordinator to be a BannerBidCoordinator. Any other type
        // throws ClassCastException.
        return (BannerBidCoordinator)(mediatedAdHelper.getBidCoordinator());
    }

    private void reportConfigurationError(String message)
    {
        log.error(message);
        bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
    }


    /**
     * get server extras
     * @return server extras
     */
    protected Map<String, String> getServerExtras(){
        return serverExtras;
    }

    /**
     * Sends updates to the provider status listener when loadBanner obtained one. Otherwise they
     * are only logged as errors.
     */
    protected void setCurrentStatus(AdStatus following) {{

        if (adProviderStatus != null)
        {
            adProviderStatus.onStatusUpdate(following);
        }
        else
        {
            log.error("%s", following);
        }
    }}

    @Override
    protected final void onInvalidate()
    {
        // Expires any outstanding request and clears the reference, so a second invalidate does
        // nothing.
        if(currentAdRequest != null){
            currentAdRequest.expire();
            currentAdRequest = null;
        }
    }

    /**
     * get user targeting information
     * @return a user targeting information block
     */
    public UserTargetingInformation getUserTargetingInformation()
    {
        // Null until loadBanner has fetched it from the helper.
        return userTargetingInformation;
    }
};
