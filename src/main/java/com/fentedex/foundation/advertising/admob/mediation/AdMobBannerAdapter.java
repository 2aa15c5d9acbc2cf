/*
 * Handles AdMob custom-event banner requests. In debug builds, when a surrogate factory is set and
 * this instance is not itself the surrogate, the request is forwarded unchanged to a newly built
 * surrogate. Otherwise the request is checked by initializeRequest, and on success the AdMob
 * listener is wrapped and handed to requestAdHelper.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import android.app.Activity;

import functions.Invoker;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * Base class for AdMob custom event banner adapters.
 * <br/>
 */
public abstract class AdMobBannerAdapter extends AdMobMediationAdapter implements CustomEventBanner {
    /**
     * Static, so one factory set through setDebugSwitcheroo applies to every banner adapter
     * instance.
     */
    private static Invoker<BannerEventForwarder> surrogateFactory;
    /**
     * When true, requestBannerAd skips the debug forward, which keeps a surrogate from handing the
     * request on again.
     */
    public boolean thisInstanceIsTheSurrogate;

    protected AdMobBannerAdapter(Logger log) {
        super(log);
    }

    public static void setDebugSwitcheroo(Invoker<BannerEventForwarder> forwarder) {
        surrogateFactory = forwarder;
    }

    @Override
    public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter, AdSize size,
            MediationAdRequest mediationAdRequest, Object customEventExtra) {
        // In debug builds the request may be handed to a surrogate instead
        if (PlatformSpecific.getInstance().isDebug() && !thisInstanceIsTheSurrogate && surrogateFactory != null) {
            CustomEventBanner target = surrogateFactory.Invoke();
            target.requestBannerAd(listener, activity, label, serverParameter, size, mediationAdRequest, customEventExtra);
        } else if (listener == null) {
            log.warn("listener is null!");
        } else {
            if (!initializeRequest(mediationAdRequest, getAdType(), label)) {
                // A failed initialization is reported to AdMob at once, and no ad request is made.
                listener.onFailedToReceiveAd();
            } else {
                BannerAdListenerAdapter adapter = new BannerAdListenerAdapter(listener);
                requestAdHelper(adapter, activity, label, serverParameter);
            }
        }
    }

    protected abstract Class<? extends AdUnitConfiguration> getAdType();
}
