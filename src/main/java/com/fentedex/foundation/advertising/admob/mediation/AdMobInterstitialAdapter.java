/*
 * Handles AdMob custom-event interstitials, with debug forwarding like the banner adapter, except
 * that the surrogate it creates is kept. In debug builds with a factory set, requestInterstitialAd
 * builds a surrogate, stores it and forwards to it, and showInterstitial and destroy then go to
 * that stored surrogate instead of this instance. Otherwise the request is checked by
 * initializeRequest, and on success the AdMob listener is wrapped and passed to requestAdHelper.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import android.app.Activity;

import functions.Invoker;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.platform.PlatformSpecific;

public abstract class AdMobInterstitialAdapter extends InterstitialMediationAdapter implements CustomEventInterstitial {
    private static Invoker<DebugInterstitialSurrogate> surrogateFactory;
    public boolean thisInstanceIsTheSurrogate;
    /**
     * Stays null until a debug forward happens; this class never clears it afterward, so later
     * show and destroy calls on this instance keep going to the surrogate.
     */
    private CustomEventInterstitial debugSurrogate;

    protected AdMobInterstitialAdapter(Logger log) {
        super(log);
    }

    public static void setDebugSwitcheroo(Invoker<DebugInterstitialSurrogate> forwarder) {
        surrogateFactory = forwarder;
    }

    @Override
    public void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label,
            String serverParameter, MediationAdRequest mediationAdRequest, Object customEventExtra) {
        if (PlatformSpecific.getInstance().isDebug() && !thisInstanceIsTheSurrogate && surrogateFactory != null) {
            debugSurrogate = surrogateFactory.Invoke();
            debugSurrogate.requestInterstitialAd(listener, activity, label, serverParameter, mediationAdRequest,
                    customEventExtra);
        } else {
            requestInterstitialAdInternal(listener, activity, label, serverParameter, mediationAdRequest);
        }
    }

    protected void requestInterstitialAdInternal(CustomEventInterstitialListener listener, Activity activity,
            String label, String serverParameter, MediationAdRequest mediationAdRequest) {
        // With a null listener there is nothing to report to, so the request is dropped after a
        // warning.
        if (listener == null) {
            log.warn("listener is null!");
        } else {
            if (!initializeRequest(mediationAdRequest, getAdType(), label)) {
                listener.onFailedToReceiveAd();
            } else {
                InterstitialListenerAdapter adListener = new InterstitialListenerAdapter(listener);
                requestAdHelper(adListener, activity, label, serverParameter);
            }
        }
    }

    @Override
    public void showInterstitial() {
        if (debugSurrogate != null) {
            debugSurrogate.showInterstitial();
        } else {
            show();
        }
    }

    @Override
    public void destroy() {
        if (debugSurrogate != null) {
            debugSurrogate.destroy();
        } else {
            super.destroy();
        }
    }

    protected abstract Class<? extends AdUnitConfiguration> getAdType();
}
