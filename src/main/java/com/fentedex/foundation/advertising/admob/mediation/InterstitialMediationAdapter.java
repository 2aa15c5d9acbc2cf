/*
 * Specializes the shared mediation adapter for interstitials. Cached requests are Showable, the
 * empty request is a shared no-op interstitial, and building a request is handed to the subclass's
 * createInterstitialAdRequest. show plays the current cached request while destroy has not cleared
 * it.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import android.app.Activity;

import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.adcache.CachedInterstitialAdRequest;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.NoOpInterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.Showable;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class InterstitialMediationAdapter
        extends BaseMediationAdapter<InterstitialAd, Showable, InterstitialListener, AdLifecycleListener, InterstitialBidCoordinator> {


    protected InterstitialMediationAdapter(Logger log)
    {
        super(log);
    }

    @Override
    protected Showable cacheAdRequest(final Activity activity,
                                      final String label,
                                      final String serverParameter,
                                      final InterstitialAd adRequest)
    {
        // Wraps the ad in a new cached interstitial request on every call; nothing here reuses an
        // earlier one.
        return new CachedInterstitialAdRequest(activity, label, serverParameter, adRequest);
    }

    @Override
    protected Showable findCachedAdRequest(final Activity activity, final String imeiHash, final String label, final int timeoutSeconds)
    {
        // Always null, so this adapter never supplies an already cached interstitial.
        return null;
    }

    @Override
    protected InterstitialAd createAdRequestFormat(final AdProviderContext host, final Activity activity, final JSONObject adHelper) throws JSONException
    {
        // The host context is not passed on; subclasses see only the activity and the server JSON.
        return createInterstitialAdRequest(activity, adHelper);
    }

    @Override
    protected InterstitialAd noAdAvailable()
    {
        return NoOpInterstitialAd.INSTANCE;
    }


    protected void show()
    {
        final Showable adRequest = this.currentAdRequest;
        // With no current request, as before a load or after destroy, the call only logs a
        // warning.
        if (adRequest != null)
        {
            adRequest.show();
        }
        else
        {
            this.log.warn("Received request to show interstitial ad with no current ad request!");
        }
    }

    protected abstract InterstitialAd createInterstitialAdRequest(Activity activity, JSONObject data) throws JSONException;
}
