/*
 * Holds the request flow shared by the AdMob mediation adapters of each ad format, typed by the
 * cacheable request, cached request, listener, ad unit listener and bid coordinator.
 * initializeRequest resolves a request factory and an AdProviderContext from the mediation
 * request's keywords through MediationRegistry. requestAdHelper then parses the server parameters
 * as JSON, copies the context's status listener and targeting data, and passes a
 * MediationRequestCallbacks built around this adapter to AdHelper.loadAd. Subclasses supply the
 * format-specific creation and caching hooks, and destroy releases the current cached request.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.fentedex.foundation.advertising.admob.MediationRegistry;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;
import com.fentedex.foundation.android.advertising.mediation.cache.CachedAdRequest;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Common request handling shared by the AdMob mediation adapters of the different ad formats.
 */
public abstract class BaseMediationAdapter<TCacheableAdRequest extends AdRequest2, TCachedAdRequest extends CachedAdRequest, TCachedAdRequestListener extends AdRequestListener, TAdUnitListener extends AdListener2, TBidCoordinator>
{
    protected final Logger log;

    /**
     * Taken from the context on each requestAdHelper call once the JSON parses; until then, status
     * updates only go to the debug log.
     */
    protected StatusListener adProviderStatusListener = null;
    protected UserTargetingInformation userTargetingInformation = null;

	/**
	 * Cached request for the current ad; destroy releases it and clears the field.
	 */
	protected TCachedAdRequest currentAdRequest;

    /**
     * Set by initializeRequest and null when the keywords match no context. requestAdHelper,
     * getExecutionContext and getBidCoordinator dereference it, so each of them needs a successful
     * initializeRequest first.
     */
    AdProviderContext mediatedAdHelper = null;
    private RequestFactory mediatedAdHelperFactory = null;

	public BaseMediationAdapter(Logger log)
	{
        this.log = log;
	}

    protected void requestAdHelper(final TCachedAdRequestListener cachedRequestListener,
                                   final Activity  activity,
                                   final String    imeiHash,
                                   final String    serverParametersJson)
    {
        try
        {
            // Parsed before any state changes, so malformed parameters fail without replacing the
            // status listener or the targeting data.
            JSONObject adHelper = new JSONObject(serverParametersJson);

            this.adProviderStatusListener = this.mediatedAdHelper.getAdProviderStatusListener();
            this.userTargetingInformation = this.mediatedAdHelper.getUserTargetingInformation();

            final MediationRequestCallbacks adHelperRequestCallbacks = new MediationRequestCallbacks(this, imeiHash, cachedRequestListener, serverParametersJson, adHelper, activity);
            AdHelper.loadAd(this.log, adHelperRequestCallbacks);
        }
        catch (final JSONException jsonException)
        {
            // The log shows the raw parameter string, or NULL when it is null, so the rejected
            // server data can be seen.
            this.log.error("RequestBannerHelper: Failed to parse server data for admob mediation - " + imeiHash + ". (" + (serverParametersJson == null? "NULL" : serverParametersJson) + ")... " + StringUtils.throwableToString(jsonException), jsonException);
            // Both caught failures report through onAdFailure instead of throwing to the caller.
            cachedRequestListener.onAdFailure();
        }
        catch (final UnsupportedOperationException unsupportedException)
        {
            this.log.error("Failed to create ad - " + imeiHash + ".", unsupportedException);
            cachedRequestListener.onAdFailure();
        }
    }

    protected boolean initializeRequest(final MediationAdRequest mediationAdRequest, final Class<? extends AdUnitConfiguration> adUnitConfigurationClass, final String label)
    {
        Set<String> keywords = mediationAdRequest.getKeywords();
        // The factory is stored before the null check, so it is replaced even when the method
        // returns false.
        this.mediatedAdHelperFactory = MediationRegistry.getMediatedAdHelperFactory(keywords);
        this.mediatedAdHelper = MediationRegistry.getMediatedAdHelper(keywords, adUnitConfigurationClass, label);

        if (this.mediatedAdHelper == null)
        {
            this.log.warn("Did not receive expected keywords for IMediatedAdHelper in admob mediated ad request for '" + label + "'!");

            return false;
        }

        return true;
    }

    protected abstract TCacheableAdRequest noAdAvailable();

    public RequestFactory getMediatedAdHelperFactory()
    {
        return mediatedAdHelperFactory;
    }

	protected void setCurrentStatus(AdStatus newStatus)
	{
        // Forwards to the provider's status listener once one has been captured; otherwise the
        // status is only logged at debug level.
        if (this.adProviderStatusListener != null)
        {
            this.adProviderStatusListener.onStatusUpdate(newStatus);
        }
        else
        {
            this.log.debug("%s", newStatus);
        }
	}

    public void destroy()
    {
		// Clearing the field after destroying makes a second call a no-op.
		if (this.currentAdRequest != null)
        {
            this.currentAdRequest.destroy();
            this.currentAdRequest = null;
        }
    }

    public UserTargetingInformation getUserTargetingInformation()
    {
        return userTargetingInformation;
    }

    protected ActionScheduler getExecutionContext()
    {
        return mediatedAdHelper.getExecutionContext();
    }

    public TBidCoordinator getBidCoordinator()
    {
        // The cast is unchecked, so a context returning a different coordinator type fails only
        // where the result is used.
        return (TBidCoordinator) mediatedAdHelper.getBidCoordinator();
    }

    protected abstract TCachedAdRequest cacheAdRequest(final Activity activity,
                                                                 final String   imeiHash,
                                                                 final String   label,
                                                                 final TCacheableAdRequest adRequest);

    protected abstract TCachedAdRequest findCachedAdRequest(final Activity activity, final String imeiHash, final String label, final int timeoutSeconds);

    protected abstract TCacheableAdRequest createAdRequestFormat(AdProviderContext adHost, Activity activity, JSONObject data) throws JSONException;
}
